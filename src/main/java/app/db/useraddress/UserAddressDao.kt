package app.db.useraddress

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.address2.UserAddressQuery
import app.database.DatabaseTask
import app.payments.existing.AddressSelectionLambda
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.Flow

/**
 * Every call goes through performSuspending. The writes pass false, true and the reads
 * pass true, false, so a new method should use the same pairing for its kind.
 */
class UserAddressDao(val database: RoomDatabase) : AddressRepository {
    internal val insertAdapter: UserAddressInsertAdapter = UserAddressInsertAdapter()
    private val deleteAdapter: UserAddressDeleteAdapter = UserAddressDeleteAdapter()
    internal val updateAdapter: UserAddressUpdateAdapter = UserAddressUpdateAdapter()


    override suspend fun fetchCurrentAddress() {
        return performSuspending(this.database, false, true, DeleteAllUserAddressesQuery())
    }

    /**
     * Removes the rows kept only on the device, whose primaryKey contains an underscore.
     */
    override suspend fun deleteLocalAddresses() {
        val databaseTask = DatabaseTask(1)
        performSuspending(this.database, false, true, databaseTask)
    }

    /**
     * The flow watches only user_address and re-reads every row each time the table changes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAddressesState(): Flow<List<UserAddress>> {
        val tables = arrayOf("user_address")
        val mapper = UserAddressQuery(1)
        return createFlow(this.database, false, tables) { connection ->
            mapper.invoke(connection) as List<UserAddress>
        }
    }

    /**
     * The addresses, which may be none, are deleted by primaryKey.
     */
    override suspend fun syncAddresses(vararg addresses: UserAddress) {
        return performSuspending(this.database, false, true) { connection ->
            deleteAdapter.handleMultiple(connection, addresses)
            Unit
        }
    }

    /**
     * The arguments reach UserAddressByDetailsQuery in a different order from the parameters:
     * studioId (the street id) goes fourth, after the two strings, and apartment (the floor) goes last.
     */
    override suspend fun createAddress(cityId: Int, studioId: Int, houseNumber: String, entranceNumber: String, apartment: String, iCompanyAddress: Boolean): UserAddress? {
        return performSuspending(
            this.database,
            true,
            false,
            UserAddressByDetailsQuery(cityId, houseNumber, entranceNumber, studioId, iCompanyAddress, apartment)
        )
    }

    /**
     * The array is passed as is, with this DAO, to the transaction.
     */
    override suspend fun updateAddresses(vararg addresses: UserAddress) {
        return performSuspending(
            this.database,
            false,
            true,
            InsertAddressesTransaction(this, addresses)
        )
    }


    override suspend fun deleteAddress(): UserAddress? {
        return performSuspending(
            this.database,
            true,
            false,
            FirstUserAddressQuery()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun selectAddress(): List<UserAddress> {
        return performSuspending(this.database, true, false) { connection ->
            UserAddressQuery(1).invoke(connection) as List<UserAddress>
        }
    }

    override suspend fun fetchAddresses(): List<UserAddress> {
        return performSuspending(this.database, true, false, AllAddressesQuery())
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadAddressList(): List<UserAddress> {
        return performSuspending(this.database, true, false) { connection ->
            UserAddressQuery(1).invoke(connection) as List<UserAddress>
        }
    }


    override suspend fun replaceAddresses(vararg addresses: UserAddress) {
        performSuspending(
            this.database,
            false,
            true,
            AddressSelectionLambda(1, this, addresses)
        )
    }

    override suspend fun findAddressById(addressId: Int): UserAddress? {
        return performSuspending(
            this.database,
            true,
            false,
            AddressByIdQuery(addressId)
        )
    }
}
