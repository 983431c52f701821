/*
 * Requests data from UserRequestHandler once, when the view model is created, and publishes
 * Loading, then Success or Failed, in a CompanyAddressesUiState flow. Lookups by address id pass
 * straight through to AddressAppender. Saving selects the address through AddressSelector and then
 * logs a Firebase location-change event, and going back invokes BackNavigator.
 */
package app.location.addcompany

import app.location.usecases.AddressSelector
import app.location.companyaddress.AddressAppender
import app.location.companyaddress.UserRequestHandler
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.location.models.user.UserAddress
import companyaddress.CompanyAddressesUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.BackNavigator
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.flowstate.ResultState

class AddCompanyAddressViewModel(
    private val companyAddressesUseCase: UserRequestHandler,
    private val addressSearchUseCase: AddressAppender,
    private val userAddressStore: AddressSelector,
    private val backNavigator: BackNavigator,
) : AddCompanyAddressBaseViewModel() {

    /**
     * Backing state; writes go through update, which applies each copy atomically, and state
     * exposes it read-only.
     */
    private val _state = MutableStateFlow(CompanyAddressesUiState())
    override val state: StateFlow<CompanyAddressesUiState> = _state

    init {
        viewModelScope.launch {
            // Loading is set before the request so that observers see progress; if requestUser
            // throws, Failed replaces it.
            _state.update { it.copy(result = ResultState.Loading) }
            try {
                val response = companyAddressesUseCase.requestUser()
                _state.update { it.copy(result = ResultState.Success(response)) }
            } catch (e: Exception) {
                _state.update {
                    it.copy(result = ResultState.Failed(cause = ErrorCause(e.localizedMessage)))
                }
            }
        }
    }

    override suspend fun searchAddresses(addressId: Int): Result2<UserAddress> =
        addressSearchUseCase.appendAddress(addressId)

    override fun saveUserAddress(address: UserAddress) {
        // The event is dispatched only after selectAddress returns; if that call throws, nothing
        // is logged.
        userAddressStore.selectAddress(address)
        AnalyticsDispatcher.dispatch(event = AnalyticsEvent(FirebaseEventName.HAS_CHANGED_LOCATION.eventName,
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }

    override fun goBack() {
        backNavigator()
    }
}
