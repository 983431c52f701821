/*
 * Renders one address field of a form as an editable dropdown whose state belongs to the caller.
 * The shown text, the expanded flag and the choice arrive as parameters, and every change goes
 * back through the callbacks. While the field is expanded it edits the query, and the menu lists
 * the options that match it. Picking an option calls onAddressSelected only and leaves closing the
 * menu to the caller. The JvmName gives Java callers the class AddressSearchField.
 */
@file:JvmName("AddressSearchField")

package activation.update.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.features.activation.update.models.FieldOption
import styles.bodyTextStyle

/**
 * An address field of the update-details form: closed, it shows the chosen address; open, the typed
 * query and the options whose text contains it. Picking one reports its value and text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showAddressSearchField(
    fieldName: String,
    selectedLabel: String,
    addressQueryText: String,
    onAddressQueryChange: (String) -> Unit,
    onAddressSelected: (String, String) -> Unit,
    addressOptions: List<FieldOption>,
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier,
    isRequired: Boolean,
    isFieldError: Boolean,
    errorText: String?,
) {
    Column(modifier = modifier) {
        // onExpandedChange is passed straight through, so the box opens or closes only when the
        // caller updates isExpanded.
        ExposedDropdownMenuBox(expanded = isExpanded, onExpandedChange = onExpandedChange) {
            // Which text shows depends only on isExpanded. Both texts belong to the caller, so
            // onAddressQueryChange must update addressQueryText for typed characters to appear.
            OutlinedTextField(
                value = if (isExpanded) addressQueryText else selectedLabel,
                onValueChange = onAddressQueryChange,
                modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable).fillMaxWidth(),
                label = { Text(if (isRequired) "$fieldName *" else fieldName) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded) },
                isError = isFieldError,
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )
            // A dismiss request reports false through onExpandedChange. Selecting an item does not
            // close the menu here.
            ExposedDropdownMenu(expanded = isExpanded, onDismissRequest = { onExpandedChange(false) }) {
                // Matching is a case-insensitive substring test, recomputed on each recomposition.
                // An empty query keeps every option, and the query "main" matches "Main St".
                // Disabled options are still listed but cannot be picked.
                addressOptions.filter { it.text.contains(addressQueryText, ignoreCase = true) }.forEach { option ->
                    DropdownMenuItem(text = { Text(option.text) }, enabled = !option.disabled, onClick = { onAddressSelected(option.value, option.text) })
                }
            }
        }
        // The error line shows whenever errorText is non-null, whatever isFieldError says.
        // isFieldError only switches the field's error styling.
        if (errorText != null) {
            Text(errorText, Modifier.padding(start = 16.dp, top = 4.dp), style = bodyTextStyle(ColorTokens.error, 12.sp))
        }
    }
}
