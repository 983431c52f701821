package moneycard

// UI State
data class ActivateMoneyCardUiState(
    val cardNumber: String = "",
    val isLoading: Boolean = false,
    val isSubmitButtonEnabled: Boolean = false,
    val showNotNowButton: Boolean = false,
    val errorMessage: String? = null
)
