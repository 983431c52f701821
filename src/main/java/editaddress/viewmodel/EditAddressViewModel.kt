/*
 * Backs an address-editing screen by running city and street searches in viewModelScope and
 * publishing each outcome into ResultState flows that start Idle. The user's city and street picks
 * live together in one AddressSelection flow. Save, update and remove hand off to location use
 * cases and then send analytics events.
 */
package editaddress.viewmodel

import androidx.lifecycle.viewModelScope
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.flowstate.ResultState
import app.flowstate.UiResult
import app.location.address.UpdateAddressOperation
import app.location.analytics.AddressAnalyticsTracker
import app.location.usecases.AddressRemover
import app.location.usecases.AddressSelector
import app.location.usecases.CitiesUseCase
import app.location.usecases.StreetsUseCase
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.location.add.privateaddress.analytics.ModifiedAddressParamType
import com.alvora.tbapp.features.location.models.user.City
import com.alvora.tbapp.features.location.models.user.Street
import com.alvora.tbapp.features.location.models.user.UserAddress
import editaddress.model.AddressSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EditAddressViewModel(
	private val addressUpdater: UpdateAddressOperation,
	private val citiesSource: CitiesUseCase,
	private val streetsSource: StreetsUseCase,
	private val localAddressStore: AddressSelector,
	private val addressRemover: AddressRemover,
	private val addressTracker: AddressAnalyticsTracker
) : EditAddressViewModelBase() {

	/**
	 * Holds the current city and street picks; both start null and change only through setCity and
	 * setStreet.
	 */
	private val mutableSelection =
		MutableStateFlow(AddressSelection(null, null))
	override val selection: StateFlow<AddressSelection> = mutableSelection

	private val mutableCities =
		MutableStateFlow<ResultState<List<City>>>(ResultState.Idle)
	override val cities: MutableStateFlow<ResultState<List<City>>> = mutableCities

	private val mutableStreets =
		MutableStateFlow<ResultState<List<Street>>>(ResultState.Idle)
	override val streets: MutableStateFlow<ResultState<List<Street>>> = mutableStreets

	/**
	 * Each call launches its own coroutine, so overlapping queries write to cities in the order
	 * they finish, not the order they were made.
	 */
	override fun loadCities(query: String) {
		viewModelScope.launch {
			when (val result = citiesSource.fetchCities(query)) {
				is Result2.Failed -> mutableCities.update {
					ResultState.Failed(result.cause)
				}

				is Result2.Success -> {
					val cities = result.data
					// An empty success is reported as Failed with a default ErrorCause, so
					// observers see Success only with at least one city.
					when {
						cities.isNotEmpty() -> mutableCities.update {
							ResultState.Success(cities)
						}

						else -> mutableCities.update {
							ResultState.Failed(ErrorCause())
						}
					}
				}
			}
		}
	}

	/**
	 * Same flow as loadCities, but passes query before cityId to fetchStreets and reports an empty
	 * street list as Failed.
	 */
	override fun loadStreets(
		cityId: Int,
		query: String
	) {
		viewModelScope.launch {
			when (val result = streetsSource.fetchStreets(query, cityId)) {
				is Result2.Failed -> mutableStreets.update {
					ResultState.Failed(result.cause)
				}

				is Result2.Success -> {
					val streets = result.data
					when {
						streets.isNotEmpty() -> mutableStreets.update {
							ResultState.Success(streets)
						}

						else -> mutableStreets.update {
							ResultState.Failed(ErrorCause())
						}
					}
				}
			}
		}
	}

	override suspend fun removeAddress(address: UserAddress): UiResult {
		// apply hands back the remover's result unchanged; the REMOVE event is sent only when that
		// result is UiResult.Loading, in a separate coroutine so the caller isn't held up by
		// tracking.
		return addressRemover.removeAddress(address).apply {
			if (this is UiResult.Loading) {
				viewModelScope.launch { addressTracker.trackAddressModified(ModifiedAddressParamType.REMOVE) }
			}
		}
	}

	/**
	 * Marks the address as selected through AddressSelector, then sends a changed-location event
	 * to the Firebase tracker only.
	 */
	override fun saveAddress(address: UserAddress) {
		localAddressStore.selectAddress(address)
		AnalyticsDispatcher.dispatch(
			event = AnalyticsEvent(
				name = FirebaseEventName.HAS_CHANGED_LOCATION.eventName,
				types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
			)
		)
	}

	override suspend fun updateAddress(
		address: UserAddress
	): Result2<*> {
		// The EDIT event is tracked only on Result2.Success; any other result comes back to the
		// caller without analytics.
		return addressUpdater.updateAddress(address).apply {
			if (this is Result2.Success) {
				viewModelScope.launch { addressTracker.trackAddressModified(ModifiedAddressParamType.EDIT) }
			}
		}
	}

	/**
	 * Example: with city A and street S picked, setCity(B) leaves city B and no street, while
	 * setCity(A), or a first pick made when no city is set, keeps S.
	 */
	override fun setCity(city: City?) {
		// Changing from an earlier pick to a different city clears the chosen street; the first pick
		// is checked by the caller (CitySelectAction) against the address's own city.
		mutableSelection.update { it.copy(city = city, street = if (it.city == null || city == it.city) it.street else null) }
	}

	/**
	 * Sets only the street and leaves the city as it is, so nothing here checks that the street
	 * belongs to the chosen city.
	 */
	override fun setStreet(street: Street?) {
		mutableSelection.update { it.copy(street = street) }
	}
}
