/*
 * Emits one lazy-list row per company address. Each row checks whether its addressId equals the
 * shared selection, and a tap writes that id into the selection. Rows are separated by thin
 * dividers.
 */
package addcompany.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.features.location.models.company.CompanyAddress
import app.ui.compose2.ThemeColors

internal fun LazyListScope.AddressListItemContent(
    list: List<CompanyAddress>,
    addressesState: MutableState<List<CompanyAddress>>,
    selectedState: MutableState<Int>
) {
    // Selection is matched by addressId, so addresses that share an id are all shown as selected
    // together.
    itemsIndexed(list) { index, address ->
        val isSelected =
            selectedState.value == address.addressId
        AddressItem(
            address,
            isSelected,
            onAddressClicked = {
                selectedState.value =
                    address.addressId
            })
        // No divider after the last address
        if (index < addressesState.value.size - 1) {
            // With three addresses, size - 1 is 2, so indices 0 and 1 get a divider. An empty
            // holder gives -1, and no divider is drawn.
            HorizontalDivider(
                thickness = 1.dp,
                color = ThemeColors.backgroundColor
            )
        }
    }
}
