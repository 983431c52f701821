/*
 * Lets observers subscribe to and unsubscribe from multi-window mode changes, delivered as
 * MultiWindowModeState.
 */
package app.windowmode

import androidx.core.util.Consumer

interface MultiWindowModeHost {

    fun addOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeState>)

    fun removeOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeState>)
}
