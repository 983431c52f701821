/*
 * Immutable snapshot of four connectivity flags; equality compares all four.
 */
package app.work.constraints

data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
)
