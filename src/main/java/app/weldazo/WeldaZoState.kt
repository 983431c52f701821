package app.weldazo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the QA debug screen is switched on (the debug deep link and the account menu share it). */
object WeldaZoState {
    val isWeldaZoEnabled = MutableStateFlow(false)

    /** The account menu shows the QA debug entry while it is enabled. */
    val isWeldaZoVisible: StateFlow<Boolean> = isWeldaZoEnabled
}
