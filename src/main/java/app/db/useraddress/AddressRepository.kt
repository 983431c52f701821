package app.db.useraddress

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.Flow

/**
 * The Room DAO of the user_address table. Writes take one or more addresses; reads return null
 * when no row matches.
 */
interface AddressRepository {
    fun getAddressesState(): Flow<List<UserAddress>>

    suspend fun fetchCurrentAddress()

    suspend fun loadAddressList(): List<UserAddress>

    suspend fun deleteLocalAddresses()

    suspend fun syncAddresses(vararg addresses: UserAddress)

    suspend fun createAddress(
        cityId: Int,
        studioId: Int,
        houseNumber: String,
        entranceNumber: String,
        apartment: String,
        iCompanyAddress: Boolean
    ): UserAddress?

    suspend fun updateAddresses(vararg addresses: UserAddress)

    suspend fun deleteAddress(): UserAddress?

    suspend fun selectAddress(): List<UserAddress>

    suspend fun fetchAddresses(): List<UserAddress>

    suspend fun replaceAddresses(vararg addresses: UserAddress)

    suspend fun findAddressById(addressId: Int): UserAddress?
}
