package address.repository

import androidx.lifecycle.q0_2
import app.flowstate.UiResult
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.location.models.user.UserAddress
import kf0.c_2
import lf0.e1_2
import lf0.p1_2

/**
 * Most suspend members return Any?, so callers must check the result type themselves.
 */
interface AddressDataSource {

    val errors: p1_2
    val events: p1_2
    fun getAddresses(): q0_2<List<UserAddress>>
    fun getCurrentAddress(): UserAddress
    fun getLoading(): e1_2

    fun setLoading(value: Boolean)

    suspend fun fetchAddresses(): Any?

    fun searchAddresses(searchedLocation: CharSequence): c_2

    fun searchAddressesLimited(searchedLocation: CharSequence, limit: Int): c_2

    suspend fun getAddressCount(limit: Int): Any?

    suspend fun fetchAddressById(addressId: String): Any?

    fun removeAddress(address: UserAddress)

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

    suspend fun createAddress(userAddress: UserAddress, user: User, shouldCreateAddressInRemote: Boolean): Any?

    suspend fun submitRequest(): Any?

}
