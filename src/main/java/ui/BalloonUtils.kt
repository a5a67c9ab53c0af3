package ui

import android.content.Context
import app.core.data.remote.cloudflare.OnBalloonClick
import app.res2.ColorResources
import app.res2.Dimens
import app.res2.Drawables
import app.res2.Strings
import app.wallpapers.unicorn.view.activity.handlers.ActionThunk
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.c_2

/**
 * Builds a balloon with an arrow, primary background and check icon, which stays for durationMs,
 * 8000 ms by default.
 */
fun Context.createBalloon(
    text: String = this.getString(Strings.imageDownloaded),
    durationMs: Long = 8000L,
    animation: BalloonAnimation = BalloonAnimation.OVERSHOOT,
    highlightAnimation: BalloonHighlightAnimation = BalloonHighlightAnimation.SHAKE,
    arrowSize: Int = 10,
    textMargin: Int = 24,
    onClick: OnBalloonClick = OnBalloonClick(3),
): Balloon {

    // Resource ids, resolved by the builder itself
    val colorPrimary = ColorResources.primary
    val colorOnPrimary = ColorResources.onPrimary
    val iconCheck = Drawables.ic_check
    val cornerRadius = Dimens.button_corner_radius_large
    val textSize = Dimens.text_size_body_medium

    // The final a() call builds the Balloon. Every setter before it only configures the builder,
    // so they must all run before it.
    return Balloon.Builder(this)
        .g1(arrowSize)
        .U0(colorPrimary)
        .a1()
        .i1(colorOnPrimary)
        .c1(iconCheck)
        .b1(colorOnPrimary)
        .setBalloonAnimation(animation)
        .setBalloonHighlightAnimation(highlightAnimation)
        .T0(durationMs)
        .S0()
        .R0(c_2.ALIGN_ANCHOR)
        .j1(textSize)
        .Y0()
        .e1(textMargin)
        .X0(cornerRadius)
        .Z0()
        .h1(text)
        .f1(ActionThunk(onClick, 2))
        .a()
}
