/*
 * Tracks whether an internet-capable network is available and reports each state to registered
 * callbacks. Construction reads the current state, records it, then registers a system callback
 * that reports later changes through setConnected. Each dispatch is stamped with the current time.
 * It sends an available event through onSelect or a lost event through onItem, unless the monitor
 * is paused.
 */
package app.monitor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.callbacks3.ValueCallbacks
import app.model.NetworkAvailableEvent
import app.model.NetworkLostEvent
import app.util.Logger
import java.util.Collections

internal class NetworkMonitor(application: Application) : NetworkObservable {

    private var paused = false

    private var connected = false

    /**
     * setConnected snapshots this list with toTypedArray, so each dispatch iterates a fixed array
     * of callbacks.
     */
    internal val callbacks: MutableList<ValueCallbacks> =
        Collections.synchronizedList(mutableListOf())

    init {
        // Start listening for network changes.
        val connectivityManager = application.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkCallback = NetworkChangeCallback(this)

        // Resolves to false when there is no active network or its capabilities are unavailable.
        val isConnected = connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        } ?: false

        // Runs while callbacks is still empty, so at this point it only records the initial state.
        setConnected(isConnected)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
    }

    internal fun dispatchCallbacks(connected: Boolean, vararg callbacks: ValueCallbacks) {
        // Events are dropped while paused, but setConnected still updates connected, so a later
        // register reports the current state.
        if (paused) return
        val now = System.currentTimeMillis()
        callbacks.forEach { callback ->
            if (connected) {
                callback.onSelect(NetworkAvailableEvent(now))
            } else {
                callback.onItem(NetworkLostEvent(now))
            }
        }
    }

    internal fun setConnected(connected: Boolean) {
        this.connected = connected
        dispatchCallbacks(connected, *callbacks.toTypedArray())
    }

    override fun register(callback: ValueCallbacks) {
        Logger.info("Register callback.")
        callbacks += callback
        // Sends the current state only to the new callback, so it need not wait for the next
        // change.
        dispatchCallbacks(connected, callback)
    }

}
