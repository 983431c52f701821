/*
 * Holds one form field's label, value and validation status.
 */
package update.presentation

data class FieldState(
    val displayName: String,
    val value: String,
    val required: Boolean,
    val isValid: Boolean,
    val hasUserInteracted: Boolean,
    val errorMessage: String?
)
