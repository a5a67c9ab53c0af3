/*
 * Holds this session's action counters in one process-wide state flow. Each log function replaces
 * the snapshot with a copy in which a single counter is raised. Collectors read it through
 * statsFlow() as a read-only view.
 */
package app.wallpapers.viewmodel.handlers

import app.ui.state.ActionsOnSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The counters of this session, which MainActivity reports when it stops.
 */
object StatsHandler {

    /** The Kotlin copy of the Java counters, one named argument a counter, the rest as they are. */
    private fun ActionsOnSession.copy(
        imgSwipes: Int = this.imgSwipes, adSwipes: Int = this.adSwipes, adInterShow: Int = this.adInterShow,
        adInterClick: Int = this.adInterClick, adInlineShow: Int = this.adInlineShow, adInlineClick: Int = this.adInlineClick,
        imgDownload: Int = this.imgDownload, imgShares: Int = this.imgShares, imgFav: Int = this.imgFav,
        imgSetAsWall: Int = this.imgSetAsWall, imgSetAsLock: Int = this.imgSetAsLock, timeSpent: Int = this.timeSpent,
    ) = ActionsOnSession(
        imgSwipes, adSwipes, adInterShow, adInterClick, adNativeShow, adNativeClick, adInlineShow, adInlineClick,
        imgDownload, imgShares, imgFav, imgSetIntention, imgSetAsWall, imgSetAsLock, timeSpent,
    )

    /** logSpentTime is called every this many seconds. */
    private const val SPENT_TIME_STEP = 3

    /**
     * Starts from ActionsOnSession's default counters; as a field of an object it lives as long as
     * the process, not one screen.
     */
    private val stats = MutableStateFlow(ActionsOnSession())

    fun statsFlow(): StateFlow<ActionsOnSession> = stats.asStateFlow()

    /**
     * update reruns its lambda if another thread changed the value in between, so concurrent
     * increments are not lost.
     */
    fun logImageSwipe() = stats.update { it.copy(imgSwipes = it.imgSwipes + 1) }
    fun logAdsSwipe() = stats.update { it.copy(adSwipes = it.adSwipes + 1) }
    fun interstitialImpressions() = stats.update { it.copy(adInterShow = it.adInterShow + 1) }
    fun onInterstitialClicked() = stats.update { it.copy(adInterClick = it.adInterClick + 1) }
    fun onBannerImpression() = stats.update { it.copy(adInlineShow = it.adInlineShow + 1) }
    fun onBannerClicked() = stats.update { it.copy(adInlineClick = it.adInlineClick + 1) }
    fun recordDownloadStarted() = stats.update { it.copy(imgDownload = it.imgDownload + 1) }
    fun logImageShare() = stats.update { it.copy(imgShares = it.imgShares + 1) }
    fun logFavorite() = stats.update { it.copy(imgFav = it.imgFav + 1) }
    /**
     * The home- and lock-screen clicks count into imgSetAsWall and imgSetAsLock. imgSetIntention
     * and the two native-ad counters have no log function here, and copy passes them on unchanged.
     */
    fun logHomeScreenClick() = stats.update { it.copy(imgSetAsWall = it.imgSetAsWall + 1) }
    fun logLockScreenClick() = stats.update { it.copy(imgSetAsLock = it.imgSetAsLock + 1) }
    /**
     * Adds SPENT_TIME_STEP, not 1: with a call every 3 seconds, ten calls give timeSpent 30, a
     * count in seconds.
     */
    fun logSpentTime() = stats.update { it.copy(timeSpent = it.timeSpent + SPENT_TIME_STEP) }
}
