package alr.core.utils.network.status

/**
 * What NetworkObserver last saw. Every state but Offline has a network.
 */
sealed class NetworkStatus {
    object Connected : NetworkStatus()
    object Offline : NetworkStatus()
    object WifiState : NetworkStatus()
    object OtherTransport : NetworkStatus()
    data class CellularState(val generation: CellularGeneration) : NetworkStatus()

    enum class CellularGeneration { Unknown, TwoG, ThreeG, FourG }

    /**
     * Every state but Offline counts as online, including each cellular generation, even Unknown.
     */
    fun isOnline(): Boolean = this != Offline
}
