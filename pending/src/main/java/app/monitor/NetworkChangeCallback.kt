package app.monitor

import android.net.ConnectivityManager
import android.net.Network

/**
 * Forwards system connectivity changes to the monitor, which notifies callbacks unless paused.
 */
internal class NetworkChangeCallback(
    private val monitor: NetworkMonitor
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        monitor.setConnected(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.setConnected(false)
    }

}
