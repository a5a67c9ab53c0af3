/*
 * Builds a skydoves Balloon tooltip styled with the app's primary colors, a check icon, and fixed
 * corner-radius and text-size dimensions. Every styling option has a default. The caller's
 * configure block runs after the preset setters and before build(), so anything it sets overrides
 * those presets.
 */
package ui

import android.content.Context
import app.core.data.remote.cloudflare.CloudflareLambda
import app.motion.AnimationInterpolators
import app.res2.ColorResources
import app.res2.Dimens
import app.res2.Drawables
import app.res2.Strings
import app.wallpapers.unicorn.view.activity.handlers.ActionThunk
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.ArrowPositionRules

/**
 * By default it shows the image-downloaded string with an overshoot entry, a shake highlight and
 * the shared auto-dismiss duration. onClick is wrapped in an ActionThunk and registered as the
 * dismiss listener.
 */
fun Context.createBalloon(
    text: String = this.getString(Strings.imageDownloaded),
    durationMs: Long = AnimationInterpolators.BALLOON_AUTO_DISMISS,
    animation: BalloonAnimation = BalloonAnimation.OVERSHOOT,
    highlightAnimation: BalloonHighlightAnimation = BalloonHighlightAnimation.SHAKE,
    arrowSize: Int = 10,
    textMargin: Int = 24,
    onClick: CloudflareLambda = CloudflareLambda(3),
    configure: Balloon.Builder.() -> Unit = {},
): Balloon {

    // Resource ids, resolved by the builder itself
    val colorPrimary = ColorResources.primary
    // Used for both the text color and the icon tint, so the two match on the primary background.
    val colorOnPrimary = ColorResources.onPrimary
    val iconCheck = Drawables.ic_check
    val cornerRadius = Dimens.button_corner_radius_large
    val textSize = Dimens.text_size_body_medium

    // The final build() call builds the Balloon. Every setter before it only configures the
    // builder, so they must all run before it.
    return Balloon.Builder(this)
        .setPadding(arrowSize)
        .setBackgroundColorResource(colorPrimary)
        .setTextColorResource(colorOnPrimary)
        .setIconDrawableResource(iconCheck)
        .setIconColorResource(colorOnPrimary)
        .setBalloonAnimation(animation)
        .setBalloonHighlightAnimation(highlightAnimation)
        .setAutoDismissDuration(durationMs)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setTextSizeResource(textSize)
        .setIconSpace(textMargin)
        .setCornerRadiusResource(cornerRadius)
        .setText(text)
        .setOnBalloonDismissListener(ActionThunk(onClick, 2))
        .apply(configure)
        .build()
}
