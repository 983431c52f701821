/*
 * Lists the user actions sent to the update-details screen's handler. Field-level events name
 * their target by a String field name.
 */
package update.presentation

import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField

sealed class UpdateUserDetailsEvent {
        /**
         * Carries the field's new raw text; checking it is a separate ValidateField event.
         */
        data class FieldValueChanged(val fieldName: String, val value: String) :
            UpdateUserDetailsEvent()

        data class ValidateField(val fieldName: String) : UpdateUserDetailsEvent()
        data class InitializeFields(val fields: List<UserInfoField>) : UpdateUserDetailsEvent()
        data class AddressSearchQueryChanged(val fieldName: String, val query: String) :
            UpdateUserDetailsEvent()

        /**
         * Carries both the chosen address's id and its display text.
         */
        data class AddressSelected(
            val fieldName: String,
            val addressId: String,
            val addressText: String
        ) : UpdateUserDetailsEvent()

        /**
         * fieldName is nullable, matching expandedAddressFieldName in the UI state.
         */
        data class ExpandAddressField(val fieldName: String?) : UpdateUserDetailsEvent()
        data class TermsAcceptedChanged(val isAccepted: Boolean) : UpdateUserDetailsEvent()
        data class PromotionsAcceptedChanged(val isAccepted: Boolean) : UpdateUserDetailsEvent()
        /**
         * These four objects are plain commands that carry no data.
         */
        object Submit : UpdateUserDetailsEvent()
        object Continue : UpdateUserDetailsEvent()
        object Dismiss : UpdateUserDetailsEvent()
        object Back : UpdateUserDetailsEvent()
    }
