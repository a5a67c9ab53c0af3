/*
 * Ties three ad handlers to network status. When online, it collects each handler's flow and asks
 * the handlers to load or fill. When offline, it cancels those collections. The network collector
 * started in init drives everything, and startCollectors cancels each earlier job before replacing
 * it, so repeated online statuses do not stack collectors.
 */
package app.ads.handlers

import app.ads.admob.AdState
import app.core.custom.extensions.collectFlowVm
import alr.core.utils.network.status.NetworkObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

class AdMobViewModel(
    private val inlineHandler: AdMobInlineHandler,
    private val nativeHandler: AdMobNativeHandler,
    private val interHandler: AdMobInterHandler,
    private val networkObserver: NetworkObserver
) : ViewModel() {

    private val log = Logger(true, this::class.java.simpleName)

    /**
     * Each job holds one handler's collector, so it can be replaced on restart or cancelled when
     * offline.
     */
    private var inlineJob: Job? = null
    private var nativeJob: Job? = null
    private var interJob: Job? = null

    val inlineAdPool = (inlineHandler.adPool)
    val nativeAdPool = (nativeHandler.adPool)
    val interstitialState = (interHandler.state)

    init {
        collectFlowVm(networkObserver.state) { status ->
            log.d("$status")
            when {
                !status.isOnline() -> {
                    // Only the collectors are cancelled; nothing here calls into the handlers
                    // themselves.
                    cancelAllJobs()
                }
                else -> {
                    startCollectors()
                }
            }
        }
    }

    private fun cancelAllJobs() {
        interJob?.cancel()
        inlineJob?.cancel()
        nativeJob?.cancel()
    }

    private fun startCollectors() {
        interJob?.cancel()
        interJob = collectFlowVm(interHandler.state) {
            log.d("$it ${AdState.describe(it)}")
        }

        interHandler.loadAd()

        inlineJob?.cancel()
        inlineJob = collectFlowVm(inlineHandler.adPool) {

        }

        // This launch is not stored in a job, so cancelAllJobs does not stop a fill that is
        // already running.
        viewModelScope.launch(Dispatchers.Main) {
            inlineHandler.fillPool()
        }

        nativeJob?.cancel()
        nativeJob = collectFlowVm(nativeHandler.adPool) {
            log.d("${it.size}")
        }

        viewModelScope.launch(Dispatchers.Main) {
            nativeHandler.fillPool()
        }
    }

    fun showInterstitial(activity: AppCompatActivity) {
        interHandler.showAd(activity)
    }
}
