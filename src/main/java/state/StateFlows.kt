/*
 * Exposes one shared mutable state flow that starts as false.
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow

internal object StateFlows {

    private val falseState = MutableStateFlow(false)
    val defaultState = falseState
}
