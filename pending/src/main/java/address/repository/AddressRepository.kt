package address.repository

import androidx.lifecycle.LiveData
import app.config.apiParams
import coroutines.CoroutineDispatchers
import app.db.useraddress.AddressDao
import app.extensions.mapError
import app.extensions.safeApiCall
import app.flowstate.UiResult
import app.lifecycle.reportException
import app.network.status
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.location.models.AddressForDelete
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.api.CompanyAddressApi
import location.api.UserAddressApi
import kotlin.coroutines.CoroutineContext

class AddressRepository(
        internal val remoteSource: UserAddressApi,
        private val searchSource: CompanyAddressApi,
        internal val cache: AddressDao,
        internal val dispatchers: CoroutineDispatchers,
) : AddressDataSource, CoroutineScope {

    private val selectedAddressState = MutableStateFlow<UserAddress?>(null)
    private val loadingState = MutableStateFlow(false)
    private val eventChannel = MutableSharedFlow<Boolean>()
    private val events = eventChannel
    override val coroutineContext: CoroutineContext = dispatchers.default
    private var selectedAddress: UserAddress? = null
    internal var lastQuery: CharSequence = ""

    override suspend fun fetchAddresses() {
        withContext(dispatchers.default) {
            fetchAddressesLambda()
        }
    }

    /**
     * Emits the values passed to observeLocation.
     */
    override fun getLoading(): MutableSharedFlow<Boolean> = events

    override suspend fun removeAddress(address: UserAddress): UiResult<*> = safeApiCall {
        val response = withContext(dispatchers.io) {
            remoteSource.removeAddress(AddressForDelete(address.addressId), "", apiParams())
        }
        return@safeApiCall when {
            // On success the cache is synced and reloaded before returning; the result is
            // UiResult.Loading, not a success value.
            response.status() -> {
                with(dispatchers.default) {
                    withContext(this) {
                        cache.syncAddresses(address)
                        cache.loadAddressList()
                    }
                }
                UiResult.Loading
            }
            else -> UiResult.Failed(response.mapError())
        }
    }

    override suspend fun loadAddresses(): List<UserAddress> = run {
        try {
            withContext(dispatchers.io) {
                loadAddressesLambda()
            }
        } catch (e: Exception) {
            // Any exception yields an empty list, so callers cannot tell a failure from having no
            // addresses.
            listOf()
        }
    }

    override suspend fun createAddress(
        address: UserAddress,
        user: User?,
        defaultAddress: Boolean
    ): UserAddress {
        loadingState.value = false
        try {
            if (user != null) {
                val addResult = withContext(dispatchers.default) {
                    addUserAddressLambda(address)
                }
                if (addResult is UserAddress) {
                    // An addressId of -1 means no id has been assigned, so only an add result with
                    // a real id short-circuits the local save.
                    if (addResult.addressId != -1) {
                        return addResult
                    }
                }
                // The key becomes the numeric addressId unless it starts with '_' (kept locally
                // without a user), or the address is default and has no key yet. Those cases go to
                // addressRemoteSync instead; for example, a default address with key "" or a key
                // of "_12".
                if ((!defaultAddress || address.primaryKey.isNotEmpty())
                        && address.primaryKey.firstOrNull() != '_') {
                    address.primaryKey = address.addressId.toString()
                } else {
                    withContext(dispatchers.io) { addressRemoteSync(user, address) }
                }
            } else {
                // Without a user the address is kept under a '_'-prefixed key
                address.primaryKey = "_${if (address.addressId == -1) address.hashCode() else address.addressId}"
            }
            withContext(dispatchers.default) {
                addAddressLambda(address, defaultAddress)
            }
        } catch (e: Exception) {
            // Failures are reported and swallowed, and the caller still gets the address, possibly
            // with its primaryKey already rewritten.
            reportException(null, e)
        }
        return address
    }

    override suspend fun syncAddress(address: UserAddress): Any? {
        return withContext(dispatchers.default) {
            syncAddressLambda(address)
        }
    }

    override suspend fun submitRequest() = searchSource.getCompanyAddresses(apiParams())

    override suspend fun clearAddresses() {
        withContext(coroutineContext) {
            clearAddressesLambda()
        }
    }

    override fun selectAddress(address: UserAddress) {
        selectedAddressState.value = address
        // selectedAddress mirrors the flow value so getCurrentAddress can read it without
        // collecting.
        selectedAddress = address
    }

    override suspend fun updateAddress(address: UserAddress, user: User?, defaultAddress: Boolean): UserAddress {
        if (user != null) {
            // A missing phone falls back to the user's cellphone, or "0" when that is empty too.
            if (address.phone1.isNullOrEmpty()) {
                address.phone1 = if (user.cellphone.isNullOrEmpty()) {
                    "0"
                } else {
                    user.cellphone
                }
            }
            if (defaultAddress) {
                withContext(dispatchers.io) {
                    updateRemoteAddress(user, address)
                }
            }
        } else {
            // Without a user, both strings get the same "street house, city" form, for example
            // "Main 5, Town".
            address.addressString = "${address.streetName} ${address.houseNumber}, ${address.cityName}"
            address.addressDisplayName = "${address.streetName} ${address.houseNumber}, ${address.cityName}"
        }
        withContext(dispatchers.default) {
            updateAddressLocal(address)
        }
        return address
    }

    override fun searchAddresses(query: CharSequence): Channel<Any> {
        // The channel is returned at once, before the search has sent anything. It is unbuffered,
        // so each send waits for a receiver.
        return Channel<Any>().apply {
            query.trim().let { trimmed ->
                lastQuery = trimmed
                launch { searchCitiesLambda(trimmed, this@apply) }
            }
        }
    }

    override suspend fun loadAddressPage(id: Int): Any? {
        return withContext(dispatchers.io) {
            loadAddressPageLambda(id)
        }
    }

    override suspend fun fetchAddressById(id: String): UserAddress? =
            withContext(dispatchers.io) {
                fetchAddressByIdLambda(id)
            }.let { response ->
                if (response.status()) {
                    // The response object is changed in place and flagged as incomplete.
                    response.data.apply {
                        addressString = "$streetName $houseNumber, $cityName"
                        incompleteAddress = true
                    }
                } else {
                    null
                }
            }

    override fun setLoading(show: Boolean) {
        loadingState.value = show
    }

    override fun getAddresses(): LiveData<List<UserAddress>> {
        return cache.getAddressesState()
    }

    override suspend fun refreshAddresses() =
            withContext(dispatchers.default) {
                refreshAddressesLambda()
            }

    override fun searchAddressesLimited(query: CharSequence, cityId: Int): Channel<Any> =
            Channel<Any>().apply {
                query.trim().let { trimmed ->
                    lastQuery = trimmed
                    launch { searchStreetsLambda(trimmed, cityId, this@apply) }
                }
            }

    override fun getCurrentAddress(): UserAddress? = selectedAddress

    override suspend fun observeLocation(show: Boolean) {
        eventChannel.emit(show)
    }

    override fun getErrors(): MutableStateFlow<UserAddress?> = selectedAddressState

    override suspend fun getAddressCount(restaurantId: Int): UserAddress {
        val address = withContext(dispatchers.default) {
            getAddressCountLambda(restaurantId)
        }
        // Elvis binds looser than the call, so apply only touches the fallback result from
        // getFirstAddressLambda; an address found by getAddressCountLambda keeps its own display
        // name.
        return address ?: withContext(dispatchers.io) {
            getFirstAddressLambda(restaurantId)
        }.apply {
            addressDisplayName = addressString
        }
    }

    override fun getEvents(): MutableStateFlow<Boolean> = loadingState

}
