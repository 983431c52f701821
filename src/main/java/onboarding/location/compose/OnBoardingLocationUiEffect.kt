/*
 * Turns three view model flows into writes on the Compose state holders that a location onboarding
 * screen passes in. start() suspends and, while the lifecycle is at least STARTED, runs three
 * collectors at the same time: error and map-address results, suggestion lists, and navigation
 * events. Leaving STARTED cancels all three, and coming back restarts them. When a located address
 * resolves, its text goes into the search field and is submitted back to the view model.
 */
package onboarding.location.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.address5.CompanyAddress2
import app.location.addresses2.AddressesViewModelBase
import autocomplete.AutoCompleteItem
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.EventParam
import com.alvora.tbapp.analytics.trackers.EventType
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.location.map.MapAddressEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import location.LocationEvent
import app.lifecycle.CrashReporter
import app.flowstate.UiState

/**
 * Every constructor holder is shared with the UI. This class only writes them, except
 * isPermissionDenied, which it also reads.
 */
internal class OnBoardingLocationUiEffect(
    private val lifecycleOwner: Lifecycle,
    private val viewModel: AddressesViewModelBase,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val isPermissionDenied: MutableState<Boolean>,
    private val isRequestingPermission: MutableState<Boolean>,
    private val locationText: MutableState<String?>,
    private val searchText: MutableState<TextFieldValue>,
    private val isLocating: MutableState<Boolean>,
    private val isSuggestionsLoading: MutableState<Boolean>,
    private val isSearchActive: MutableState<Boolean>,
    private val suggestions: MutableState<List<AutoCompleteItem>>,
    private val selectedAddress: MutableState<UserAddress?>,
    private val searchQuery: MutableState<String?>,
    private val isSearchFocused: MutableState<Boolean>,
) {
    suspend fun start() {
        // repeatOnLifecycle cancels the block below STARTED and runs it again on return, so
        // start() returns only once the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            with(PermissionStateCollector()) { collectAll() }
        }
    }

    private inner class PermissionStateCollector {
        suspend fun CoroutineScope.collectAll() {

            // Each collector gets its own launch so one suspended collect cannot hold back the
            // others; collectAll returns at once and the block then waits on these children.
            launch { ErrorFlowCollector().collectEvents() }
            launch { SuggestionFlowCollector().collectStates() }
            launch { AddressFlowCollector().collectEvents() }
        }
    }

    private inner class ErrorFlowCollector {
        suspend fun collectEvents() {
            viewModel.errorEvents.collect(ErrorStateEmitter())
        }

        private inner class ErrorStateEmitter : FlowCollector<MapAddressEvent> {
            override suspend fun emit(value: MapAddressEvent) {
                when (val state = value.state) {
                    is UiState.Error<*> -> {
                        isLoading.value = false
                        hasError.value = false

                        // When the flag is already true, the message and permission request are
                        // skipped. The flag is then cleared, so only the next error after a denial
                        // is silenced.
                        if (!isPermissionDenied.value) {
                            isRequestingPermission.value = true
                            locationText.value =
                                state.error.message ?: context.getString(R.string.error_message_general)
                        }

                        isPermissionDenied.value = false
                    }

                    is UiState.Success<*> -> {
                        isLoading.value = false
                        CrashReporter.track(
                            EventType.ON_BOARDING_END_SCREEN,
                            EventParam.USER_CHOICE to "Approve Location Permissions"
                        )

                        // Null data gives a null address, which produces empty text, so nothing is
                        // submitted.
                        val address: CompanyAddress2? = state.data as CompanyAddress2?
                        val street = address?.streetName?.takeIf { it.isNotBlank() }
                        val city = address?.cityName?.takeIf { it.isNotBlank() }
                        val houseNo = address?.houseNumber
                        // Street "Main", house number "5" and city "Springfield" give "Main 5,
                        // Springfield". A blank house number gives "Main, Springfield".
                        val streetLine = when {
                            street != null && !houseNo.isNullOrBlank() -> "$street $houseNo"

                            street != null -> street
                            else -> null
                        }
                        // Without a street the address text stays empty, even when a city is known
                        val text = if (streetLine != null) {
                            listOfNotNull(streetLine, city).joinToString(", ")
                        } else {
                            ""
                        }

                        if (text.isNotBlank()) {
                            // Putting the cursor at the end of the text means further typing
                            // appends to the located address.
                            searchText.value = TextFieldValue(
                                text = text,
                                selection = TextRange(text.length, text.length)
                            )
                            isLocating.value = false
                            // A missing placeId is sent as an empty string, so the submitted text
                            // is still recorded.
                            viewModel.submitPrivateAddress(address?.placeId.orEmpty(), text, false)
                        }

                        // These two resets run even when the text is blank and nothing was
                        // submitted.
                        isSuggestionsLoading.value = false
                        hasError.value = false
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private inner class SuggestionFlowCollector {
        suspend fun collectStates() {
            viewModel.locationState.collect(SuggestionStateEmitter())
        }

        private inner class SuggestionStateEmitter : FlowCollector<UiState<List<AutoCompleteItem>>> {
            override suspend fun emit(value: UiState<List<AutoCompleteItem>>) {
                // Only Success changes state. Error and any other state leave the previous
                // suggestions and search activity unchanged.
                when (value) {
                    is UiState.Error -> {
                    }

                    is UiState.Success -> {
                        isSearchActive.value = true
                        suggestions.value = value.data
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private inner class AddressFlowCollector {
        suspend fun collectEvents() {
            viewModel.navigationEvents.collect(AddressStateEmitter())
        }

        private inner class AddressStateEmitter : FlowCollector<LocationEvent> {
            override suspend fun emit(value: LocationEvent) {
                when (value) {
                    is LocationEvent.Selected -> {
                        // Selected ends suggestion loading, while NeedsHouseNumber below turns it
                        // on. Both store the event's address.
                        hasError.value = false
                        selectedAddress.value = value.address
                        isSuggestionsLoading.value = false
                        searchQuery.value = null
                    }

                    is LocationEvent.NeedsHouseNumber -> {
                        hasError.value = false
                        isSuggestionsLoading.value = true
                        selectedAddress.value = value.address
                        searchQuery.value = null
                    }

                    is LocationEvent.NoStreetId -> {
                        // NoStreetId and Empty get the same handling: they focus the search field
                        // and leave the selected address as it is.
                        isSearchFocused.value = true
                        searchQuery.value = null
                        hasError.value = false
                    }

                    is LocationEvent.Empty -> {
                        isSearchFocused.value = true
                        // Every handled navigation event clears searchQuery and hasError.
                        // Unhandled events change nothing.
                        searchQuery.value = null
                        hasError.value = false
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
