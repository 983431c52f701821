/*
 * Defines the view-model contract for adding a company address: callers see state only as a
 * read-only StateFlow, and AddCompanyAddressViewModel supplies the loading, lookup, saving and
 * navigation.
 */
package app.location.addcompany

import androidx.lifecycle.ViewModel
import app.flowstate.Result2
import com.alvora.tbapp.features.location.models.user.UserAddress
import companyaddress.CompanyAddressesUiState
import kotlinx.coroutines.flow.StateFlow

abstract class AddCompanyAddressBaseViewModel : ViewModel() {
    abstract val state: StateFlow<CompanyAddressesUiState>

    abstract suspend fun searchAddresses(addressId: Int): Result2<UserAddress>

    abstract fun saveUserAddress(address: UserAddress)

    abstract fun goBack()
}
