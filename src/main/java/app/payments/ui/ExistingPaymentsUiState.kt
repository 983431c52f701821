/*
 * Holds the payments list and the add-button flag, which default to empty and disabled.
 */
package app.payments.ui

import com.alvora.tbapp.features.payments.models.Payment

data class ExistingPaymentsUiState(
    val payments: List<Payment> = listOf(),
    val isAddButtonEnabled: Boolean = false
)
