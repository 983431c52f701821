package address.repository

import androidx.lifecycle.LiveData
import app.flowstate.UiResult
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.location.models.company.CompanyAddress
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.location.models.user.City
import com.alvora.tbapp.features.location.models.user.Street
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Most suspend members return Any?, so callers must check the result type themselves.
 */
interface AddressDataSource {

    fun getErrors(): MutableStateFlow<UserAddress?>
    fun getEvents(): MutableStateFlow<Boolean>
    fun getAddresses(): LiveData<List<UserAddress>>
    fun getCurrentAddress(): UserAddress?
    fun getLoading(): SharedFlow<Boolean>

    fun setLoading(value: Boolean)

    suspend fun fetchAddresses(): Any?

    fun searchAddresses(searchedLocation: CharSequence): Deferred<List<City>>

    fun searchAddressesLimited(searchedLocation: CharSequence, limit: Int): Deferred<List<Street>>

    suspend fun getAddressCount(limit: Int): Any?

    suspend fun fetchAddressById(addressId: String): Any?

    fun removeAddress(currentAddress: UserAddress?)

    suspend fun clearAddresses(): Any?

    suspend fun observeLocation(isMigratedToMulti: Boolean): Any?

    suspend fun loadAddresses(): Any?

    suspend fun loadAddressPage(page: Int): Any?

    suspend fun refreshAddresses(): Any?

    suspend fun syncAddress(userAddress: UserAddress): Any?

    suspend fun saveAddress(userAddress: UserAddress): UiResult

    /**
     * The same User and flag shape is shared with createAddress.
     */
    suspend fun updateAddress(userAddress: UserAddress, user: User, shouldCreateAddressInRemote: Boolean): Any?

    suspend fun createAddress(userAddress: UserAddress, user: User?, shouldCreateAddressInRemote: Boolean): UserAddress

    suspend fun submitRequest(): List<CompanyAddress>

}
