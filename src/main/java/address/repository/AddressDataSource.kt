/*
 * Declares what an address repository must offer: streams for errors, events, loading state and
 * the address list, remote search, and suspend calls that fetch, page, sync, save, create, update
 * and clear addresses.
 */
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
 * Some suspend members return Any?, so callers must check those result types themselves.
 */
interface AddressDataSource {

    /**
     * These are returned as mutable flows, so callers can both observe them and emit values.
     */
    fun getErrors(): MutableStateFlow<UserAddress?>
    fun getEvents(): MutableStateFlow<Boolean>
    fun getAddresses(): LiveData<List<UserAddress>>
    fun getCurrentAddress(): UserAddress?
    fun getLoading(): SharedFlow<Boolean>

    /**
     * Write side of the loading state that getLoading exposes read-only.
     */
    fun setLoading(value: Boolean)

    suspend fun fetchAddresses(): Any?

    fun searchAddresses(searchedLocation: CharSequence): Deferred<List<City>>

    /**
     * Like the city search, but returns streets, capped by limit, as a Deferred that callers
     * await.
     */
    fun searchAddressesLimited(searchedLocation: CharSequence, limit: Int): Deferred<List<Street>>

    suspend fun getAddressCount(limit: Int): UserAddress

    suspend fun fetchAddressById(id: String): UserAddress?

    fun removeAddress(currentAddress: UserAddress?)

    suspend fun clearAddresses(): Any?

    suspend fun observeLocation(isMigratedToMulti: Boolean): Any?

    suspend fun loadAddresses(): List<UserAddress>

    suspend fun loadAddressPage(page: Int): Int

    suspend fun refreshAddresses(): UserAddress?

    suspend fun syncAddress(userAddress: UserAddress): UserAddress?

    suspend fun saveAddress(userAddress: UserAddress): UiResult

    /**
     * Create and update take the user and a flag that chooses whether the remote side is also
     * written.
     */
    suspend fun updateAddress(userAddress: UserAddress, user: User?, shouldCreateAddressInRemote: Boolean): Any?

    suspend fun createAddress(userAddress: UserAddress, user: User?, shouldCreateAddressInRemote: Boolean): UserAddress

    suspend fun submitRequest(): List<CompanyAddress>

}
