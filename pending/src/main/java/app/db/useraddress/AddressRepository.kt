package app.db.useraddress

import com.alvora.tbapp.features.location.models.user.UserAddress
import room.invalidation.e0_2

/**
 * Most operations report their outcome through Result; createAddress returns the UserAddress
 * directly, and fetchCurrentAddress yields an AccountAddress instead.
 */
interface AddressRepository {
    fun getAddressesState(): e0_2<*>

    suspend fun saveAddress(): Result<UserAddress?>

    suspend fun syncAddresses(it: Array<UserAddress>): Result<Boolean>

    suspend fun createAddress(
        cityId: Int,
        streetId: Int,
        cityName: String,
        streetName: String,
        houseNumber: String,
        hasUnknownAddress: Boolean
    ): UserAddress

    suspend fun updateAddresses(shortAddresses: Array<UserAddress>): Result<Boolean>

    suspend fun deleteAddress(): Result<Boolean>

    suspend fun selectAddress(): Result<UserAddress?>

    suspend fun removeAddress(): Result<Boolean>

    suspend fun loadAddressList(): Result<Array<UserAddress?>>

    suspend fun replaceAddresses(shortAddresses: Array<UserAddress>): Result<Boolean>

    suspend fun findAddressById(addressId: Int): Result<UserAddress?>

    suspend fun fetchCurrentAddress(): Result<AccountAddress?>
}
