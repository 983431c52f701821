/*
 * Fills the suggestion list with one lazy item per AutoCompleteItem. invoke reads
 * addressesState.value once, so the item count and the list handed to ListItemGetter and
 * LocationListItemContent all come from the same snapshot. A single LocationListItemContent
 * instance, which also receives the other state holders, draws every row.
 */
package onboarding.location.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.location.addresses2.AddressesViewModelBase
import app.location.helper.LocationHelper
import androidx.compose.ui.text.input.TextFieldValue
import autocomplete.AutoCompleteItem

class LocationLazyColumn(
    val addressesState: MutableState<List<AutoCompleteItem>>,
    val selectedAddressState: MutableState<String?>,
    val isBusyState: MutableState<TextFieldValue>,
    val isFirstStepState: MutableState<Boolean>,
    val showExistingUserState: MutableState<Boolean>,
    val isExpandedState: MutableState<Boolean>,
    val locationHelper: LocationHelper,
    val viewModel: AddressesViewModelBase,
    val keyboardController: SoftwareKeyboardController?,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val addressesState = addressesState
        val itemsStateValue = addressesState.value
        val size = itemsStateValue.size
        val location = ListItemGetter(itemsStateValue)
        val composable =
                LocationListItemContent(
                    itemsStateValue,
                    selectedAddressState,
                    isBusyState,
                    viewModel,
                    keyboardController,
                    locationHelper,
                    isFirstStepState,
                    showExistingUserState,
                    isExpandedState,
                    addressesState,
                )
        // The key is null, so rows are identified by index, and ListItemGetter fills the
        // contentType slot; an empty list yields no rows. Each row invokes the shared content with
        // the item scope and its index.
        lazyListScope.items(size, null, location) { index -> composable.invoke(this, index) }
    }
}
