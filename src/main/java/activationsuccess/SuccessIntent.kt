/*
 * Inputs for the success screen: an initialize step with the update state and optional source,
 * then a continue action.
 */
package activationsuccess

import com.alvora.tbapp.features.activation.success.models.AccountUpdateState

sealed class SuccessIntent {
    data class Initialize(val state: AccountUpdateState, val source: String?) :
        SuccessIntent()

    object Continue : SuccessIntent()
}
