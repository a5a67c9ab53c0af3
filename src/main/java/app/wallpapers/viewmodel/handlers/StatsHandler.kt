package app.wallpapers.viewmodel.handlers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The counters of this session, which MainActivity reports when it stops.
 */
object StatsHandler {

    data class SessionStats(
        val imgSwipes: Int = 0,
        val adSwipes: Int = 0,
        val adInterShow: Int = 0,
        val adInterClick: Int = 0,
        val adInlineShow: Int = 0,
        val adInlineClick: Int = 0,
        val imgDownload: Int = 0,
        val imgShares: Int = 0,
        val imgFav: Int = 0,
        val imgSetIntention: Int = 0,
        val imgSetAsWall: Int = 0,
        val imgSetAsLock: Int = 0,
        val timeSpent: Int = 0,
    )

    /** logSpentTime is called every this many seconds. */
    private const val SPENT_TIME_STEP = 3

    private val stats = MutableStateFlow(SessionStats())

    fun statsFlow(): StateFlow<SessionStats> = stats.asStateFlow()

    fun logImageSwipe() = stats.update { it.copy(imgSwipes = it.imgSwipes + 1) }
    fun logAdsSwipe() = stats.update { it.copy(adSwipes = it.adSwipes + 1) }
    fun interstitialImpressions() = stats.update { it.copy(adInterShow = it.adInterShow + 1) }
    fun onInterstitialClicked() = stats.update { it.copy(adInterClick = it.adInterClick + 1) }
    fun onBannerImpression() = stats.update { it.copy(adInlineShow = it.adInlineShow + 1) }
    fun bannerImpressions() = onBannerImpression()
    fun onBannerClicked() = stats.update { it.copy(adInlineClick = it.adInlineClick + 1) }
    fun bannerClicks() = onBannerClicked()
    fun recordDownloadStarted() = stats.update { it.copy(imgDownload = it.imgDownload + 1) }
    fun incrementM() = stats.update { it.copy(imgShares = it.imgShares + 1) }
    fun incrementJ() = stats.update { it.copy(imgFav = it.imgFav + 1) }
    fun logHomeScreenClick() = stats.update { it.copy(imgSetAsWall = it.imgSetAsWall + 1) }
    fun logLockScreenClick() = stats.update { it.copy(imgSetAsLock = it.imgSetAsLock + 1) }
    fun logSpentTime() = stats.update { it.copy(timeSpent = it.timeSpent + SPENT_TIME_STEP) }
}
