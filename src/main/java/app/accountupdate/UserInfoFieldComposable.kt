/*
 * Draws the field at a list index as either an address search field or a labeled text field.
 * Value, validity and interaction come from that field's fieldsMap entry, while the address query
 * and the expanded field name are shared across the state. Each input leaves through a small
 * handler that puts the field's name in front of the supplied callback's arguments.
 */
package app.accountupdate

import activation.update.screens.LabeledTextField
import activation.update.screens.showAddressSearchField
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alvora.tbapp.features.activation.update.models.fields.AddressSelectionField
import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField
import update.presentation.UpdateUserDetailsUiState

internal class UserInfoFieldComposable(
    private val fields: List<UserInfoField>,
    private val state: UpdateUserDetailsUiState,
    private val onFieldValueChange: (String, String) -> Unit,
    private val onAddressChange: (String, String, String) -> Unit,
    private val onFieldSelected: (String?) -> Unit,
    private val onFieldTextChange: (String, String) -> Unit,
    private val onTap: (String) -> Unit
) {
    /**
     * Fits a lazy-list item content lambda; an index outside fields makes the list lookup throw.
     */
    @Composable
    operator fun invoke(
        itemInfo: LazyItemScope,
        index: Int
    ) {
        val field = fields[index]
        // Null when fieldsMap lacks this name: then no error shows and, unless an address is
        // chosen, the value is empty.
        val fieldState = state.fieldsMap[field.fieldName]
        // Example: required, isValid false and hasUserInteracted true gives true; flipping any one
        // of them, or a missing entry, gives false.
        val showError =
            field.required && fieldState != null && !fieldState.isValid && fieldState.hasUserInteracted
        val errorMessage = if (showError) {
            stringResource(
                com.alvora.tbapp.R.string.page_update_user_details_field_validation_general_error
            )
        } else null
        when (field) {
            is AddressSelectionField -> {
                val fieldOptions = field.fieldOptionsList ?: emptyList()
                val fieldName = field.fieldText
                // Falls back from chosenAddress to the state value to empty, e.g. null and "X"
                // shows "X".
                val selectedText = field.chosenAddress ?: fieldState?.value ?: ""
                showAddressSearchField(
                    fieldName = fieldName,
                    selectedLabel = selectedText,
                    addressQueryText = state.addressSearchQuery,
                    onAddressQueryChange = remember(onFieldValueChange, field) {
                        // Keyed remember keeps one handler instance across recompositions, rebuilt
                        // only when the callback or field changes; queries go out through
                        // onFieldValueChange.
                        FieldQueryHandler(
                            onFieldValueChange,
                            field
                        )
                    },
                    onAddressSelected = remember(onAddressChange, field) {
                        AddressSelectionHandler(
                            onAddressChange,
                            field
                        )
                    },
                    addressOptions = fieldOptions,
                    isExpanded = state.expandedAddressFieldName == field.fieldName,
                    onExpandedChange = remember(onFieldSelected, field) {
                        // Open only when expandedAddressFieldName equals this field's name;
                        // opening reports the name, closing reports null.
                        FieldSelectionHandler(
                            onFieldSelected,
                            field
                        )
                    },
                    modifier = Modifier.fillMaxWidth(1.0f),
                    isRequired = field.required,
                    isFieldError = showError,
                    errorText = errorMessage
                )
            }
            else -> {
                // All other field types render as text fields, disabled for readonly fields and
                // never masked.
                LabeledTextField(
                    labelText = field.fieldText,
                    value = fieldState?.value ?: "",
                    onValueChange = remember(onFieldTextChange, field) {
                        FieldValueHandler(
                            onFieldTextChange,
                            field
                        )
                    },
                    modifier = Modifier.fillMaxWidth(1.0f),
                    isRequired = field.required,
                    isFieldError = showError,
                    errorText = errorMessage,
                    enabled = !field.readonlyField,
                    maskInput = false,
                    onTap = remember(onTap, field) {
                        // A tap reports only the field's name, remembered the same way as the
                        // other handlers.
                        FieldTapHandler(
                            onTap,
                            field
                        )
                    }
                )
            }
        }
    }

}
