/*
 * Tracks which networks are up and reports connectivity to the monitor: connected whenever one
 * arrives, disconnected only after the last tracked network is lost.
 */
package app.monitor

import android.net.ConnectivityManager
import android.net.Network

/**
 * Forwards system connectivity changes to the monitor, which notifies callbacks unless paused.
 */
internal class NetworkChangeCallback(
    private val monitor: NetworkMonitor
) : ConnectivityManager.NetworkCallback() {

    private val availableNetworks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        availableNetworks.add(network)
        monitor.setConnected(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        availableNetworks.remove(network)
        // With two networks available, losing one leaves the set non-empty, so the monitor stays
        // connected.
        if (availableNetworks.isEmpty()) {
            monitor.setConnected(false)
        }
    }

}
