/*
 * Composable row content for one entry of the lazy autocomplete list. It chooses a row by item
 * type: a place suggestion or the Separator entry, which shows a current-location button. Both row
 * clicks set the shared selection key and loading flag, call the view model, hide the keyboard and
 * close the dialog. A divider goes below every row except the last.
 */
package onboarding.location.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens
import app.location.addresses2.AddressesViewModelBase
import app.location.helper.LocationHelper
import autocomplete.AutoCompleteItem
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class LocationListItemContent(
    private val items: List<AutoCompleteItem>,
    private val selectedTitle: MutableState<String?>,
    private val textState: MutableState<TextFieldValue>,
    private val viewModel: AddressesViewModelBase,
    private val onComplete: SoftwareKeyboardController?,
    private val locationRepository: LocationHelper,
    private val loadingState: MutableState<Boolean>,
    private val dialogVisible: MutableState<Boolean>,
    private val sheetOpen: MutableState<Boolean>,
    private val itemsState: State<List<AutoCompleteItem>>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Place rows are selected by placeId, so two items with the same placeId both show as
        // selected.
        if (item is AutoCompleteItem.LocationItem) {
            val selected = selectedTitle.value == item.placeId
            LocationItemRow(item, selected) {
                selectedTitle.value = item.placeId
                loadingState.value = true
                val text = item.text
                // The cursor collapses to the end of the chosen text. For example, "Main St" gives
                // TextRange(7, 7).
                textState.value =
                    TextFieldValue(text, TextRange(text.length, text.length))
                // The private address is submitted with the placeId and the exact text now shown
                // in the field.
                viewModel.submitPrivateAddress(item.placeId, text, false)
                // A null keyboard controller skips hiding the keyboard, and the rest of the click
                // still runs.
                onComplete?.hide()
                dialogVisible.value = false
            }
        } else if (item == AutoCompleteItem.Separator) {
            // The Separator entry uses its class's simple name as its selection key. It shares
            // selectedTitle with placeIds, so selecting either clears the other's highlight.
            val selected = selectedTitle.value == AutoCompleteItem.Separator::class.java.simpleName
            UseCurrentLocationButton(selected) {
                selectedTitle.value = AutoCompleteItem.Separator::class.java.simpleName
                loadingState.value = true
                // Unlike a place row, this click also sets sheetOpen and asks the view model to
                // search via the location helper, with no extra argument.
                sheetOpen.value = true
                viewModel.onAddressSearchRequested(locationRepository, null)
                onComplete?.hide()
                dialogVisible.value = false
            }
        }
        // Rows are divided, with nothing after the last. With 3 items, indices 0 and 1 get a
        // divider and index 2 does not. The size is read from itemsState, not items.
        if (index < itemsState.value.size - 1) {
            Divider(
                thickness = 1.dp,
                color = ColorTokens.DIVIDER_COLOR,
            )
        }
    }
}
