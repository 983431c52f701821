package app.config2

import androidx.core.util.Consumer as Callback2

/**
 * Interface for objects that monitor system memory trim events.
 *
 * This interface defines the contract for objects that allow external listeners
 * to observe memory trim events, which indicate that the system is requesting
 * that the application reduce its memory usage.
 */
interface TrimMemoryObserver {

    /**
     * Adds a listener to receive memory trim events.
     *
     * @param listener A callback that will be invoked with the trim level
     *                 when a memory trim event occurs.
     */
    fun addOnTrimMemoryListener(listener: Callback2<Int>)

    /**
     * Removes a previously added memory trim event listener.
     *
     * @param listener The listener to remove.
     */
    fun removeOnTrimMemoryListener(listener: Callback2<Int>)
}
