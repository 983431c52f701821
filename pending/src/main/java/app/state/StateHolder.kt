package app.state

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(initialState: Map<String, Any?>) {
    val values = initialState.toMutableMap()
    val keyedHandles = mutableMapOf<String, Any?>()

    val stateFlows = mutableMapOf<String, MutableStateFlow<Any?>>()
    val mutableFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    val handle = StateSaver(this)

    // Stores the value and pushes it to any flow already observing this key.
    fun putValue(value: Any?, key: String) {
        // Only keys that already have a flow are notified; keys without one are just stored in
        // values.
        values[key] = value
        stateFlows[key]?.value = value
        mutableFlows[key]?.value = value
    }
}
