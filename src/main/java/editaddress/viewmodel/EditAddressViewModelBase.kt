/*
 * Declares the contract an edit-address screen binds to: observable selection, city and street
 * search state, and the calls to search, pick, save, update and remove an address.
 */
package editaddress.viewmodel

import androidx.lifecycle.ViewModel
import app.flowstate.Result2
import app.flowstate.ResultState
import app.flowstate.UiResult
import com.alvora.tbapp.features.location.models.user.City
import com.alvora.tbapp.features.location.models.user.Street
import com.alvora.tbapp.features.location.models.user.UserAddress
import editaddress.model.AddressSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class EditAddressViewModelBase : ViewModel() {
	abstract val selection: StateFlow<AddressSelection>
	abstract val cities: MutableStateFlow<ResultState<List<City>>>
	abstract val streets: MutableStateFlow<ResultState<List<Street>>>

	abstract fun loadCities(query: String)

	abstract fun loadStreets(
		cityId: Int,
		query: String
	)

	/**
	 * Removal and update are suspend and return their results to the caller, while the searches
	 * return nothing and publish into cities and streets instead.
	 */
	abstract suspend fun removeAddress(address: UserAddress): UiResult

	abstract fun saveAddress(address: UserAddress)

	abstract suspend fun updateAddress(address: UserAddress): Result2<*>

	abstract fun setCity(city: City?)

	abstract fun setStreet(street: Street?)
}
