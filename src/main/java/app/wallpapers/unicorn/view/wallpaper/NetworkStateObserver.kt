package app.wallpapers.unicorn.view.wallpaper

import alr.core.utils.network.status.NetworkStatus

/**
 * Observes the current network status and updates the offline UI accordingly.
 *
 * If the network status is [NetworkStatus.Connected], the offline state is reset,
 * otherwise, the offline UI is shown.
 *
 * @param status The current [NetworkStatus] of the device.
 */
internal fun WallpaperFragment.observeNetworkState(status: NetworkStatus) {
    // Only Offline counts as offline; every other status has a network.
    val offline = (status == NetworkStatus.Offline)
    updateOfflineState(offline)
}
