package app.db.useraddress

import app.address2.UserAddressQuery
import app.database.DatabaseTask
import app.dbutil.DatabaseRunner
import app.lambdas.LoadAddressListCallable
import app.lambdas.SyncAddressesCallable
import app.location.UserAddressModule
import app.payments.existing.AddressSelectionLambda
import com.alvora.tbapp.features.location.models.user.UserAddress
import room.invalidation.AddressStateFlow
import room.invalidation.Database

/**
 * Every call goes through DatabaseRunner.execute. The writes shown pass false, true and the reads
 * pass true, false, so a new method should use the same pairing for its kind.
 */
class UserAddressDao(val database: Database) : AddressRepository {
    internal val insertAdapter: UserAddressInsertAdapter = UserAddressInsertAdapter(28)
    private val deleteAdapter: UserAddressDeleteAdapter = UserAddressDeleteAdapter(27)
    private val updateAdapter: UserAddressUpdateAdapter = UserAddressUpdateAdapter(27)


    override suspend fun deleteAddress() {
        return DatabaseRunner.execute(this.database, DeleteAllUserAddressesQuery(), false, true)
    }

    override suspend fun insertAddress() {
        val databaseTask = DatabaseTask(1)
        return DatabaseRunner.execute(this.database, databaseTask, false, true)
    }

    /**
     * The same tables array is registered with the observers and then handed to the flow, so both
     * watch only user_address. Registration happens before the flow is built.
     */
    override fun observeAddresses(): AddressStateFlow<List<UserAddress>> {
        val invalidationHandle = database.getInvalidationHandle()
        val tables = arrayOf("user_address")
        val mapper = UserAddressQuery(1)
        invalidationHandle.observers.observe(tables)
        val tracker = invalidationHandle.tracker
        return AddressStateFlow(
            tracker.database,
            tracker,
            tables,
            mapper
        )
    }

    /**
     * The array, which may be empty, is passed as is together with this DAO to the callable.
     */
    override suspend fun insertAddresses(item: Array<out UserAddress>) {
        return DatabaseRunner.execute(
            this.database,
            SyncAddressesCallable(this, item, 1),
            false,
            true
        )
    }

    /**
     * The arguments reach UserAddressByDetailsQuery in a different order from the parameters.
     * userAddress2 goes fourth, after the two strings, and nullableUserAddress goes last.
     */
    override suspend fun getAddressDetails(userAddress: Int, userAddress2: Int, userAddress3: String?, userAddress4: String?, nullableUserAddress: String?, addressCompanyId: Boolean): Any? {
        return DatabaseRunner.execute(
            this.database,
            UserAddressByDetailsQuery(userAddress, userAddress3, userAddress4, userAddress2, addressCompanyId, nullableUserAddress),
            true,
            false
        )
    }

    /**
     * The array is passed as is, with this DAO, to the transaction.
     */
    override suspend fun updateAddresses(item: Array<out UserAddress>) {
        return DatabaseRunner.execute(
            this.database,
            InsertAddressesTransaction(this, item),
            false,
            true
        )
    }


    override suspend fun removeAddresses(): Any {
        return DatabaseRunner.execute(
            this.database,
            FirstUserAddressQuery(),
            true,
            false
        )
    }

    override suspend fun loadAddresses(): Any? {
        return DatabaseRunner.execute(this.database, UserAddressModule(1), true, false)
    }

    override suspend fun fetchAddresses(): Any {
        return DatabaseRunner.execute(this.database, AllAddressesQuery(), true, false)
    }

    override suspend fun getAddresses(): Any? {
        return DatabaseRunner.execute(this.database, LoadAddressListCallable(3), true, false)
    }


    override suspend fun addAddresses(item: Array<out UserAddress>) {
        return DatabaseRunner.execute(
            this.database,
            AddressSelectionLambda(1, this, item),
            false,
            true
        )
    }

    override suspend fun getAddressesById(addressId: Int): Any? {
        return DatabaseRunner.execute(
            this.database,
            AddressByIdQuery(addressId),
            true,
            false
        )
    }
}
