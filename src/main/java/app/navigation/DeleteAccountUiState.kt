/*
 * Account deletion screen state: a loading flag and an error-dialog flag, both false by default.
 */
package app.navigation

data class DeleteAccountUiState(
    val isLoading: Boolean = false,
    val showErrorDialog: Boolean = false
)
