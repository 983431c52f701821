/*
 * Emits one dropdown menu item per street. Each item shows the street with StreetNameContent, and
 * clicking it runs a StreetSelectAction built from that street, the view model and the shared
 * expanded and selection states.
 */
package editaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.alvora.tbapp.features.location.models.user.Street
import editaddress.viewmodel.EditAddressViewModelBase

@Composable
fun ColumnScope.StreetMenuItemsContent(
    cities: MutableState<List<Street>>,
    selectedStreet: MutableState<Street?>,
    viewModel: EditAddressViewModelBase,
    isExpanded: MutableState<Boolean>,
) {
    // Items follow list order, and an empty list produces no items.
    cities.value.forEach {
        DropdownMenuItem(
            text = { StreetNameContent(street = it) },
            onClick = remember(selectedStreet, it, viewModel) {
                StreetSelectAction(
                    street = it,
                    viewModel = viewModel,
                    expanded = isExpanded,
                    selectedStreet = selectedStreet,
                )
            }
        )
    }
}
