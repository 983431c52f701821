package app.location.addcompany

import app.location.usecases.AddressSelector
import addressusecases.GetCompanyAddressesUseCase
import addressusecases.SearchAddressUseCase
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
import app.flowstate.ResultState

class AddCompanyAddressViewModel(
    private val companyAddressesUseCase: GetCompanyAddressesUseCase,
    private val addressSearchUseCase: SearchAddressUseCase,
    private val userAddressStore: AddressSelector,
    private val backNavigator: BackNavigator,
) : AddCompanyAddressBaseViewModel() {

    private val _state = MutableStateFlow(CompanyAddressesUiState())
    override val state: StateFlow<CompanyAddressesUiState?> = _state

    /**
     * Loads company addresses once per ViewModel instance. Loading is set first, so the UI shows
     * progress before the call suspends.
     */
    init {
        viewModelScope.launch {
            _state.update { it.copy(companyAddressesList = ResultState.Loading) }
            try {
                val response = companyAddressesUseCase()
                _state.update { it.copy(companyAddressesList = ResultState.Success(response)) }
            } catch (e: Exception) {
                // Any exception becomes Failed, carrying localizedMessage, which may be null.
                _state.update {
                    it.copy(companyAddressesList = ResultState.Failed(cause = ErrorCause(e.localizedMessage)))
                }
            }
        }
    }

    /**
     * The result passes through untyped; callers must cast it themselves.
     */
    override suspend fun searchAddresses(id: Int): Any? =
        addressSearchUseCase(id)

    override fun saveUserAddress(address: UserAddress) {
        // The address is stored before the location-change event fires. The event goes only to the
        // Firebase tracker.
        userAddressStore(address)
        AnalyticsDispatcher.dispatch(event = AnalyticsEvent(FirebaseEventName.HAS_CHANGED_LOCATION.eventName,
            trackerTypes = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
    }

    override fun goBack() {
        backNavigator()
    }
}
