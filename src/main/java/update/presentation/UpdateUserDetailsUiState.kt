/*
 * Holds a snapshot of the update-details screen. Every property has a default, so the no-argument
 * constructor gives an empty, idle form.
 */
package update.presentation

import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField

data class UpdateUserDetailsUiState(
    val userInfoFields: List<UserInfoField> = emptyList(),
    val fieldsMap: Map<String, FieldState> = emptyMap(),
    val isTermsAccepted: Boolean = false,
    val isPromotionsAccepted: Boolean = false,
    val isLoading: Boolean = false,
    val hasValidationErrors: Boolean = false,
    val expandedAddressFieldName: String? = null,
    val addressSearchQuery: String = ""
)
