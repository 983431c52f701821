package order.address

/**
 * Represents the UI state for the Order Address screen.
 *
 * @property isLoading Indicates an operation is in progress
 */
data class OrderAddressUiState(
    val isLoading: Boolean = false
)
