/*
 * Implements AddressDataSource over a remote user-address API, a company-address search API and a
 * local address DAO. Most operations hand their work to a helper object that receives this
 * repository and runs on the io or default dispatcher. The repository is itself a CoroutineScope
 * on the default dispatcher, so the two search methods start async jobs that keep running after
 * they return. The selection is held twice, in selectedAddressState for observers and in
 * selectedAddress for direct reads, and removeAddress writes both together.
 */
package address.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.config3.ParamsProvider
import coroutines.CoroutineDispatchers
import app.db.useraddress.AddressRepository as AddressDao
import app.extensions.safeCompletable
import app.extensions.toUiResult
import app.flowstate.UiResult
import app.lifecycle.CrashReporter
import app.network.ApiResponse
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.location.models.AddressForDelete
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope
import com.alvora.tbapp.features.location.models.user.City
import com.alvora.tbapp.features.location.models.user.Street
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.api.CompanyAddressApi
import location.api.UserAddressApi
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import location.api.UserAddressApi.Companion.getUserAddress

/**
 * remoteSource, cache and dispatchers are internal, so code in the same module can read them,
 * including the helper objects that are handed this repository; searchSource stays private and
 * only submitRequest uses it here.
 */
class AddressRepository(
        internal val remoteSource: UserAddressApi,
        private val searchSource: CompanyAddressApi,
        internal val cache: AddressDao,
        internal val dispatchers: CoroutineDispatchers,
) : AddressDataSource, CoroutineScope {

    /**
     * Starts as null; getErrors also returns this flow, so its observers see each selection stored
     * by removeAddress.
     */
    val selectedAddressState = MutableStateFlow<UserAddress?>(null)
    private val loadingState = MutableStateFlow(false)
    /**
     * Has no replay and no extra buffer: emit in observeLocation suspends until every current
     * subscriber has taken the value, and a value emitted with no subscriber is dropped.
     */
    private val eventChannel = MutableSharedFlow<Boolean>()
    /**
     * Same instance as eventChannel, so getLoading exposes the very flow that observeLocation
     * emits into.
     */
    private val events = eventChannel
    /**
     * Holds only the default dispatcher and no Job, so async jobs started from this scope have no
     * parent job.
     */
    override val coroutineContext: CoroutineContext = dispatchers.default
    private var selectedAddress: UserAddress? = null
    /**
     * Both search methods write the trimmed query here before their async job starts.
     */
    internal var lastQuery: CharSequence = ""

    override suspend fun fetchAddresses() {
        withContext(dispatchers.default) {
            FetchAddressesLambda(this@AddressRepository)()
        }
    }

    override fun getLoading(): MutableSharedFlow<Boolean> = events

    /**
     * On Success the cache is synced with the address and its list is reloaded, and the method
     * returns UiResult.Loading; any other response is mapped by toUiResult.
     */
    override suspend fun saveAddress(address: UserAddress): UiResult = safeCompletable {
        val response = withContext(dispatchers.io) {
            remoteSource.removeAddress(AddressForDelete(address.addressId), "", ParamsProvider.defaultParams())
        }
        return@safeCompletable when {
            response is ApiResponse.Success -> {
                // with only makes the dispatcher the receiver; withContext(this) does the actual
                // switch to it.
                with(dispatchers.default) {
                    withContext(this) {
                        cache.syncAddresses(address)
                        cache.loadAddressList()
                    }
                }
                UiResult.Loading
            }
            else -> response.toUiResult()
        }
    }

    /**
     * CancellationException is an Exception too, so any failure, cancellation included, yields an
     * empty list instead of propagating.
     */
    override suspend fun loadAddresses(): List<UserAddress> = run {
        try {
            withContext(dispatchers.io) {
                GetAddressesLambda(this@AddressRepository)()
            }
        } catch (e: Exception) {
            listOf()
        }
    }

    override suspend fun createAddress(
        address: UserAddress,
        user: User?,
        defaultAddress: Boolean
    ): UserAddress {
        // Cleared first, so getEvents observers see false even when creation then fails.
        loadingState.value = false
        try {
            if (user != null) {
                val addResult = withContext(dispatchers.default) {
                    ExistingAddressLambda(this@AddressRepository, Ref.ObjectRef<UserAddress>().apply { element = address })()
                }
                // An existing address is returned as is, and nothing is added, only when the
                // helper yields a UserAddress whose addressId is not -1.
                if (addResult is UserAddress) {
                    if (addResult.addressId != -1) {
                        return addResult
                    }
                }
                // The key becomes the numeric addressId unless it starts with '_' (kept locally
                // without a user), the address is default and has no key yet, or it has no id yet
                // (-1: a searched place that is no saved address). Those cases go to
                // addressRemoteSync instead; for example, a default address with key "" or a key
                // of "_12".
                if ((!defaultAddress || address.primaryKey.isNotEmpty())
                        && address.primaryKey.firstOrNull() != '_' && address.addressId != -1) {
                    address.primaryKey = address.addressId.toString()
                } else {
                    // After the sync the address still goes on to AddAddressLambda below.
                    withContext(dispatchers.io) { AddressRemoteSyncer(user, address, this@AddressRepository).sync() }
                }
            } else {
                // Without a user the address is kept under a '_'-prefixed key
                address.primaryKey = "_${if (address.addressId == -1) address.hashCode() else address.addressId}"
            }
            // Every path that did not return early reaches this step; for example, a guest address
            // with addressId 7 is added under the key "_7".
            withContext(dispatchers.default) {
                AddAddressLambda(this@AddressRepository, Ref.ObjectRef<UserAddress>().apply { element = address }, defaultAddress)()
            }
        } catch (e: Exception) {
            // Errors are reported, not rethrown, so the caller still gets the address, whose
            // primaryKey may already have changed.
            CrashReporter.reportException(null, e)
        }
        return address
    }

    override suspend fun syncAddress(address: UserAddress): UserAddress? {
        return withContext(dispatchers.default) {
            FindUserExistingAddressLambda(address, this@AddressRepository)()
        }
    }

    /**
     * Called on the caller's context with no dispatcher switch, unlike the other remote calls.
     */
    override suspend fun submitRequest() = searchSource.getCompanyAddresses(ParamsProvider.defaultParams())

    override suspend fun clearAddresses() {
        // Resolves to this class's coroutineContext property, so the work runs on
        // dispatchers.default.
        withContext(coroutineContext) {
            ClearAddressesLambda(this@AddressRepository)()
        }
    }

    /**
     * Stores the address as the current selection in both fields; null clears the selection.
     */
    override fun removeAddress(address: UserAddress?) {
        selectedAddressState.value = address
        selectedAddress = address
    }

    /**
     * With a user, a null or empty phone1 gets the user's cellphone, or "0" when that is empty
     * too; without a user, both display strings are rebuilt as "street house, city", for example
     * "Oak 5, Rivertown".
     */
    override suspend fun updateAddress(address: UserAddress, user: User?, defaultAddress: Boolean): UserAddress {
        if (user != null) {
            if (address.phone1.isNullOrEmpty()) {
                address.phone1 = if (user.cellphone.isNullOrEmpty()) {
                    "0"
                } else {
                    user.cellphone
                }
            }
            if (defaultAddress) {
                withContext(dispatchers.io) {
                    UpdateRemoteAddressContinuation(this@AddressRepository, address, user)
                }
            }
        } else {
            address.addressString = "${address.streetName} ${address.houseNumber}, ${address.cityName}"
            address.addressDisplayName = "${address.streetName} ${address.houseNumber}, ${address.cityName}"
        }
        withContext(dispatchers.default) {
            UpdateAddressContinuation2(address, this@AddressRepository)
        }
        return address
    }

    override fun searchAddresses(query: CharSequence): Deferred<List<City>> {
        // The search is started at once and answered through the Deferred; a newer query cancels
        // it after the debounce.
        return query.trim().let { trimmed ->
            lastQuery = trimmed
            async {
                // The job runs on the default dispatcher and returns the last list the fetcher
                // pushed into the collector, or an empty list if it pushed none.
                var cities: List<City> = emptyList()
                AlvoraCitiesFetcher(trimmed, this@AddressRepository, FlowCollector { cities = it }).fetch(this)
                cities
            }
        }
    }

    override suspend fun loadAddressPage(id: Int): Int {
        return withContext(dispatchers.io) {
            AppendCompanyAddressLambda(this@AddressRepository, id)()
        }
    }

    /**
     * Only a Success response yields an address: its data is changed in place, with addressString
     * rebuilt and incompleteAddress set to true; any other response gives null.
     */
    override suspend fun fetchAddressById(id: String): UserAddress? =
            withContext(dispatchers.io) {
                GetAlvoraAddressByPlaceIdResponseLambda(this@AddressRepository, id)()
            }.let { response ->
                if (response is ApiResponse.Success) {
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

    /**
     * The cached flow is collected while the LiveData has active observers.
     */
    override fun getAddresses(): LiveData<List<UserAddress>> {
        return cache.getAddressesState().asLiveData()
    }

    override suspend fun refreshAddresses() =
            withContext(dispatchers.default) {
                GetFirstAddressLambda(this@AddressRepository)()
            }

    override fun searchAddressesLimited(query: CharSequence, cityId: Int): Deferred<List<Street>> =
                query.trim().let { trimmed ->
                    lastQuery = trimmed
                    async {
                        var streets: List<Street> = emptyList()
                        // Same pattern as searchAddresses, except that cityId is also passed to
                        // the fetcher.
                        AlvoraStreetsFetcher(trimmed, this@AddressRepository, cityId, FlowCollector { streets = it }).fetch(this)
                        streets
                    }
                }

    /**
     * Reads the plain field rather than the state flow; both hold the same value because
     * removeAddress sets them together.
     */
    override fun getCurrentAddress(): UserAddress? = selectedAddress

    override suspend fun observeLocation(show: Boolean) {
        // Goes to the shared flow that getLoading returns.
        eventChannel.emit(show)
    }

    override fun getErrors(): MutableStateFlow<UserAddress?> = selectedAddressState

    /**
     * First looks the restaurantId up on the default dispatcher, and only when that gives null
     * makes a second lookup on io.
     */
    override suspend fun getAddressCount(restaurantId: Int): UserAddress {
        val address = withContext(dispatchers.default) {
            GetAddressByIdAddressLambda(this@AddressRepository, restaurantId)()
        }
        // Elvis binds looser than the call, so apply only touches the fallback result from
        // GetAddressByIdLambda; an address found by GetAddressByIdAddressLambda keeps its own
        // display name.
        return address ?: withContext(dispatchers.io) {
            GetAddressByIdLambda(this@AddressRepository, restaurantId)()
        }.apply {
            addressDisplayName = addressString
        }
    }

    /**
     * Returns loadingState, which setLoading writes and createAddress resets to false.
     */
    override fun getEvents(): MutableStateFlow<Boolean> = loadingState

}
