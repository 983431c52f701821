/*
 * Immutable screen state with the account update kind (activation by default), an optional source
 * and a loading flag.
 */
package activationsuccess

import com.alvora.tbapp.features.activation.success.models.AccountUpdateState

data class AccountUpdateSuccessUiState(
    val state: AccountUpdateState = AccountUpdateState.ACTIVATION,
    val source: String? = null,
    val isLoading: Boolean = false,
)
