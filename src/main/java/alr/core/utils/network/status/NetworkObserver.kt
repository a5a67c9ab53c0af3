/*
 * Tracks the device's connectivity as a StateFlow that starts as Connected and changes only from
 * system callbacks. Registration asks for networks with internet capability. onAvailable and
 * onCapabilitiesChanged classify the reported network through resolveState, and onLost sets
 * Offline. state exposes the flow read-only, while isOnline and isWifi read its current value on
 * demand. The registered flag makes register skip when the callback is already registered, and
 * unregister clears that flag.
 */
package alr.core.utils.network.status

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkObserver(context: Context) {
    /**
     * This can be null, and every use goes through ?. so that nothing registers in that case and
     * state stays at its initial value.
     */
    private val connectivityManager: ConnectivityManager? = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    /**
     * The start value is the same one resolveState returns when capabilities cannot be read.
     */
    private val _networkState = MutableStateFlow<NetworkStatus>(NetworkStatus.Connected)

    val state: StateFlow<NetworkStatus> = _networkState

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // resolveState lives in a private companion, so it takes the outer instance
                // explicitly to reach connectivityManager.
                val newState = resolveState(this@NetworkObserver, network)
                _networkState.value = newState
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                val newState = resolveState(this@NetworkObserver, network)
                _networkState.value = newState
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // A lost network sets Offline without checking other networks, and it stays so
                // until the next onAvailable or onCapabilitiesChanged.
                _networkState.value = NetworkStatus.Offline
            }
        }

    /**
     * Every state but Offline counts as online.
     */
    val isOnline: Boolean get() = _networkState.value.isOnline()
    val isWifi: Boolean get() = _networkState.value == NetworkStatus.WifiState

    private var registered = false

    /**
     * Runs after the property initializers above, so networkCallback and registered already hold
     * values when register uses them.
     */
    init {
        register()
    }

    /**
     * Registers the callback unless it is registered already: MainActivity calls it on each
     * start, after an earlier stop has unregistered it.
     */
    fun register() {
        if (registered) return
        registered = true
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivityManager?.registerNetworkCallback(builder.build(), networkCallback)
    }

    /**
     * The callback stays registered from init, or the last register, until then.
     */
    fun unregister() {
        registered = false
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    private companion object {
        /**
         * Checks run in order, and the first match wins. A network with both Wi-Fi and cellular
         * transports gives WifiState. A cellular network with IMS and MMS gives FourG, because IMS
         * is tested first. A network with neither transport gives OtherTransport.
         */
        fun resolveState(observer: NetworkObserver, network: Network): NetworkStatus {
            val capabilities = observer.connectivityManager?.getNetworkCapabilities(network)
            if (capabilities == null) {
                return NetworkStatus.Connected
            }
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkStatus.WifiState
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // The cellular generation is derived from the capabilities the network offers
                    when {
                        // A cellular network lacking internet capability is Unknown whatever else
                        // it offers.
                        !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkStatus.CellularState(
                            NetworkStatus.CellularGeneration.Unknown
                        )

                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_IMS) -> NetworkStatus.CellularState(
                            NetworkStatus.CellularGeneration.FourG
                        )

                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_MMS) -> NetworkStatus.CellularState(
                            NetworkStatus.CellularGeneration.ThreeG
                        )

                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_SUPL) -> NetworkStatus.CellularState(
                            NetworkStatus.CellularGeneration.TwoG
                        )

                        else -> NetworkStatus.CellularState(NetworkStatus.CellularGeneration.Unknown)
                    }
                }

                else -> NetworkStatus.OtherTransport
            }
        }

    }
}
