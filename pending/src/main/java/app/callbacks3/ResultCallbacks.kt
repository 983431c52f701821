/*
 * Receives a StateListener message, plus failures through the inherited onFailure.
 */
package app.callbacks3

import co.StateListener

interface ResultCallbacks : ErrorCallbacks {
    fun onMessage(msg: StateListener)
}
