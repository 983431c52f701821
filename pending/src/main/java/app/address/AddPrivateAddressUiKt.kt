/*
 * Connects a private-address screen's Compose state to an AddressesViewModelBase's flows while a
 * lifecycle owner is at least started. LifecycleStartedEffect runs PrivateAddressUiEffect again on
 * every start. That function launches three collecting jobs in the started scope, plus a collector
 * of selectedAddress that runs only while the owner is resumed. SearchTriggerCollector turns each
 * true emission into a current-location search and hides the search sheet. HouseNumberUpdateEffect
 * is a separate, non-suspending step that puts the typed house number into an address and reports
 * it as clicked.
 */
package app.address

import app.location.addresses2.AddressesViewModelBase
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import autocomplete.AutoCompleteItem
import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption
import com.alvora.tbapp.features.location.models.user.UserAddress
import company.CompanyAddress
import flowutils.collectFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.location.helper.LocationHelper
import search.SearchSheetState
import sheet.AddressSheetState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Suspends until the owner is destroyed. Each time the owner reaches STARTED the block below
 * starts afresh, and it is cancelled when the owner drops below STARTED, so everything it launches
 * lives for one started period only.
 */
suspend fun LifecycleStartedEffect(
        owner: LifecycleOwner,
        viewModel: AddressesViewModelBase,
        scope: CoroutineScope,
        sheetState: AddressSheetState,
        context: Context,
        savingState: MutableState<Boolean>,
        searchSheetState: SearchSheetState,
        houseNumberText: MutableState<TextFieldValue>,
        companyAddress: MutableState<CompanyAddress?>,
        houseNumberValid: MutableState<Boolean>,
        radiusMeters: MutableState<Float?>,
        bottomSheetOpen: Boolean,
        searchRequested: MutableState<Boolean>,
        autoCompleteItems: MutableState<List<AutoCompleteItem>>,
        callbacks: AddressSearchCallbacks,
        selectedAutoCompleteItem: MutableState<AutoCompleteItem>,
        citySearchEnabled: MutableState<Boolean>,
        streetSearchEnabled: MutableState<Boolean>,
        saveEnabled: MutableState<Boolean>,
        searchEnabled: MutableState<Boolean>,
        locationHelper: LocationHelper
        )  {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Here this is the scope of the current started period and is used for launching, while
        // scope goes on as parentScope, so these two arguments must not be swapped.
        PrivateAddressUiEffect(this, owner, viewModel, scope, sheetState, context, savingState, searchSheetState,
            houseNumberText, companyAddress, houseNumberValid, radiusMeters, bottomSheetOpen, searchRequested,
            autoCompleteItems, callbacks, selectedAutoCompleteItem, citySearchEnabled, streetSearchEnabled,
            saveEnabled, searchEnabled, locationHelper
        )
    }
}

/**
 * Must run inside a started-period block: the three launches return at once, and the function then
 * stays suspended in the resumed loop below until that block is cancelled.
 */
private suspend fun PrivateAddressUiEffect(
        scope: CoroutineScope,
        owner: LifecycleOwner,
        viewModel: AddressesViewModelBase,
        parentScope: CoroutineScope,
        sheetState: AddressSheetState,
        context: Context,
        savingState: MutableState<Boolean>,
        searchSheetState: SearchSheetState,
        houseNumberText: MutableState<TextFieldValue>,
        companyAddress: MutableState<CompanyAddress?>,
        houseNumberValid: MutableState<Boolean>,
        radiusMeters: MutableState<Float?>,
        bottomSheetOpen: Boolean,
        searchRequested: MutableState<Boolean>,
        autoCompleteItems: MutableState<List<AutoCompleteItem>>,
        callbacks: AddressSearchCallbacks,
        selectedAutoCompleteItem: MutableState<AutoCompleteItem>,
        citySearchEnabled: MutableState<Boolean>,
        streetSearchEnabled: MutableState<Boolean>,
        saveEnabled: MutableState<Boolean>,
        searchEnabled: MutableState<Boolean>,
        locationHelper: LocationHelper
)  {
    // Launched into the started-period scope, so this collector stops on every stop and starts
    // again on the next start; parentScope is passed through unchanged.
    scope.launch {
        AddressResultCollectJob(viewModel, parentScope, sheetState, context, savingState, houseNumberText,
            companyAddress, houseNumberValid, radiusMeters, searchSheetState, bottomSheetOpen, searchRequested)
    }

    scope.launch {
        AddressListCollectJob(viewModel, parentScope, sheetState, context, autoCompleteItems, houseNumberValid)
    }

    // Runs beside the other two jobs; none waits for another, so the order in which they begin
    // collecting is not fixed.
    scope.launch {
        PrivateAddressFlagsEffect(viewModel, callbacks, selectedAutoCompleteItem, houseNumberValid,
            citySearchEnabled, streetSearchEnabled, saveEnabled, searchEnabled)
    }

    //collect the trigger for a new search
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // The selection collector runs only while resumed, a narrower window than the jobs above,
        // so no search is triggered while the screen is merely started.
        SearchTriggerLauncher(viewModel, locationHelper, searchSheetState, searchRequested)
    }
}


private suspend fun PrivateAddressFlagsEffect(
        viewModel: AddressesViewModelBase,
        callbacks: AddressSearchCallbacks,
        selectedAutoCompleteItem: MutableState<AutoCompleteItem>,
        houseNumberValid: MutableState<Boolean>,
        citySearchEnabled: MutableState<Boolean>,
        streetSearchEnabled: MutableState<Boolean>,
        saveEnabled: MutableState<Boolean>,
        searchEnabled: MutableState<Boolean>,
) {
    // Each navigation event is handed, together with the selection and enablement flags, to
    // AddressSaveResultHandler.
    collectFlow(viewModel.navigationEvents) { event ->
        AddressSaveResultHandler(event, viewModel, callbacks, selectedAutoCompleteItem, houseNumberValid,
                citySearchEnabled, streetSearchEnabled, saveEnabled, searchEnabled)
    }
}

/**
 * Not suspending and not tied to the lifecycle; it acts once per call.
 */
fun HouseNumberUpdateEffect(
        addressState: MutableState<UserAddress?>,
        viewModel: AddressesViewModelBase,
        houseNumberText: MutableState<TextFieldValue>,
) {
    val address = addressState.value
    // Does nothing when addressState holds null.
    address?.let {
        // The address object is changed in place and addressState is not reassigned; the typed
        // text is copied as is, even when empty.
        it.houseNumber = houseNumberText.value.content.text

        // Called only after the house number is set, so the view model receives the address
        // carrying the typed number.
        viewModel.onAddressClicked(it)
    }
}


/**
 * Launches the collection as a child of the resumed-period scope and returns at once, so
 * repeatOnLifecycle cancels it when the owner pauses.
 */
private fun CoroutineScope.SearchTriggerLauncher(
        viewModel: AddressesViewModelBase,
        locationHelper: LocationHelper,
        sheetState: SearchSheetState,
        searchRequested: MutableState<Boolean>,
) {
    this.launch { SearchTriggerEffect(viewModel, locationHelper, sheetState, searchRequested) }
}

/**
 * Suspends for as long as selectedAddress is collected, with a new collector built on each call.
 */
suspend fun SearchTriggerEffect(
        viewModel: AddressesViewModelBase,
        locationHelper: LocationHelper,
        sheetState: SearchSheetState,
        searchRequested: MutableState<Boolean>,
) {
    //collect the search trigger while the owner is resumed
    viewModel.selectedAddress.collect(
            SearchTriggerCollector(viewModel, locationHelper, sheetState, searchRequested)
    )
}

/**
 * Reacts to the Boolean? values of selectedAddress; it keeps no state beyond its constructor
 * arguments.
 */
class SearchTriggerCollector(
        private val viewModel: AddressesViewModelBase,
        private val locationHelper: LocationHelper,
        private val sheetState: SearchSheetState,
        private val searchRequested: MutableState<Boolean>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A null value passes with no effect.
        value?.run {
            if (this == true) {
                //Start the search
                searchRequested.value = true
                // searchRequested is already true when this request is made; the search uses the
                // CURRENT quick-search option.
                viewModel.onAddressSearchRequested(locationHelper, AddressQuickSearchParamOption.CURRENT)

                // The search sheet is hidden only after the request call returns.
                sheetState.setVisible(false)
            } else {
                isLoading.value = true
            }
        }
    }

}
