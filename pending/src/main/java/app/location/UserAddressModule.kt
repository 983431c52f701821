@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.location

import org.koin.core.qualifier._q
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import app.address.picker.PickerDefinitions
import app.appupdate.UpdatePriorityResolver
import app.network.di.ModuleRegistrar
import app.update.analytics.AppUpdateAnalytics
import app.update.coroutines.UpdateViewModel
import app.update.flow.UpdateInfoSource
import app.update2.AppUpdateController
import app.update3.UpdateListenerProvider
import app.update3.UpdateStatusRepository
import app.update3.UpdateStatusRepositoryImpl
import app.update4.PromptDateStore
import app.update4.UpdatePrompt
import appupdate.UpdateStateStore
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlin.reflect.KClass
import z9.n_2

/**
 * kind 0 takes a Koin module, registers the update dependencies and returns Unit. Any other kind
 * takes an ea.b_2 and returns every user_address row as a list of UserAddress.
 */
class UserAddressModule(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Registers the app update dependencies in the Koin module
                val module = input as Module
                // Every definition below shares this qualifier, a null third argument and an empty
                // list. Only the type, the builder and the Singleton or Factory kind differ.
                val rootScopeQualifier = _q("_root_")
                val singleton = Kind.Singleton
                val appUpdateManagerDefinition = BeanDefinition(
                    rootScopeQualifier,
                    com.google.android.play.core.appupdate.b_2::class,
                    null,
                    AppUpdateDefinitions(0),
                    singleton,
                    emptyList()
                )
                // Singleton definitions are wrapped with SingleInstanceFactory and Factory definitions with
                // FactoryInstanceFactory; a new entry should use the wrapper that matches its kind.
                module.indexPrimaryType(SingleInstanceFactory(appUpdateManagerDefinition))
                val analyticsDefinition = BeanDefinition(
                    rootScopeQualifier, AppUpdateAnalytics::class, null, PickerDefinitions(1), singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(analyticsDefinition))
                val infoSourceDefinition = BeanDefinition(
                    rootScopeQualifier, UpdateInfoSource::class, null, InfoSourceDefinitions(0), singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(infoSourceDefinition))
                val promptDefinition = BeanDefinition(
                    rootScopeQualifier, UpdatePrompt::class, null, PromptDefinitions(0), singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(promptDefinition))
                val promptDateDefinition = BeanDefinition(
                    rootScopeQualifier, PromptDateStore::class, null, PromptDateDefinitions(0), singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(promptDateDefinition))
                // Unlike the other entries, this one is registered through ModuleRegistrar.single.
                // Its result is then handed to c0.a2_2.c with two more types.
                val statusRepositoryFactory = ModuleRegistrar.single(
                    BeanDefinition(
                        rootScopeQualifier,
                        UpdateStatusRepositoryImpl::class,
                        null,
                        StatusRepositoryDefinitions(0),
                        singleton,
                        emptyList()
                    ),
                    module
                )
                // Lists UpdateStatusRepository and UpdateListenerProvider against the
                // UpdateStatusRepositoryImpl registration, so lookups of either type go through
                // that single definition.
                c0.a2_2.c(
                    KoinDefinition(module, statusRepositoryFactory),
                    arrayOf<KClass<*>>(UpdateStatusRepository::class, UpdateListenerProvider::class)
                )
                // UpdateStateStore, AppUpdateController and UpdateViewModel use Factory kind, so
                // Koin creates a new instance on every lookup instead of reusing one as the
                // Singleton entries do.
                val factory = Kind.Factory
                val stateStoreDefinition = BeanDefinition(
                    rootScopeQualifier, UpdateStateStore::class, null, StateStoreDefinition(), factory, emptyList()
                )
                module.indexPrimaryType(FactoryInstanceFactory(stateStoreDefinition))
                val controllerDefinition = BeanDefinition(
                    rootScopeQualifier, AppUpdateController::class, null, ControllerDefinitions(0), factory, emptyList()
                )
                module.indexPrimaryType(FactoryInstanceFactory(controllerDefinition))
                val viewModelDefinition = BeanDefinition(
                    rootScopeQualifier, UpdateViewModel::class, null, ViewModelDefinitions(0), factory, emptyList()
                )
                module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))
                // Back to Singleton kind: ServiceFactory(0) builds a ConfigUpdatePriorityResolver,
                // so FeatureManager must be resolvable from the same container.
                val priorityResolverDefinition = BeanDefinition(
                    rootScopeQualifier, UpdatePriorityResolver::class, null, ServiceFactory(0), singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(priorityResolverDefinition))
                Unit
            }
            else -> {
                val connection = input as ea.b_2
                // Has no filter and no ordering, so the list follows the order the query returns
                // rows; an empty table gives an empty list.
                val cursor = connection.w0("SELECT * FROM user_address")
                try {
                    // Column indices are computed once before the loop and reused for every row.
                    val _cursorIndexOfPrimaryKey: Int = n_2.c(cursor, "primaryKey")
                    val _cursorIndexOfAddressId: Int = n_2.c(cursor, "addressId")
                    val _cursorIndexOfCityId: Int = n_2.c(cursor, "cityId")
                    val _cursorIndexOfCityName: Int = n_2.c(cursor, "cityName")
                    val _cursorIndexOfStreetName: Int = n_2.c(cursor, "streetName")
                    val _cursorIndexOfStreetID: Int = n_2.c(cursor, "streetID")
                    val _cursorIndexOfHouseNumber: Int = n_2.c(cursor, "houseNumber")
                    val _cursorIndexOfAddressLat: Int = n_2.c(cursor, "addressLat")
                    val _cursorIndexOfAddressLong: Int = n_2.c(cursor, "addressLong")
                    val _cursorIndexOfLocationName: Int = n_2.c(cursor, "locationName")
                    val _cursorIndexOfPhone1: Int = n_2.c(cursor, "phone1")
                    val _cursorIndexOfCompanyAddress: Int = n_2.c(cursor, "isCompanyAddress")
                    val _cursorIndexOfEntrance: Int = n_2.c(cursor, "entrance")
                    val _cursorIndexOfPhone2: Int = n_2.c(cursor, "phone2")
                    val _cursorIndexOfAddressCompanyId: Int =
                        n_2.c(cursor, "addressCompanyId")
                    val _cursorIndexOfAddressStringWithBreak: Int =
                        n_2.c(cursor, "addressStringWithBreak")
                    val _cursorIndexOfComments: Int = n_2.c(cursor, "comments")
                    val _cursorIndexOfApartmentNumber: Int =
                        n_2.c(cursor, "apartmentNumber")
                    val _cursorIndexOfRestaurantListByAddressURL: Int =
                        n_2.c(cursor, "restaurantListByAddressURL")
                    val _cursorIndexOfAddressShortString: Int =
                        n_2.c(cursor, "addressShortString")
                    val _cursorIndexOfAddressString: Int = n_2.c(cursor, "addressString")
                    val _cursorIndexOfAddressDisplayName: Int =
                        n_2.c(cursor, "addressDisplayName")
                    val _cursorIndexOfLocationType: Int = n_2.c(cursor, "locationType")
                    val _cursorIndexOfNameOnDoor: Int = n_2.c(cursor, "nameOnDoor")
                    val _cursorIndexOfResDeliversToAddress: Int =
                        n_2.c(cursor, "resDeliversToAddress")
                    val _cursorIndexOfIncompleteAddress: Int =
                        n_2.c(cursor, "incompleteAddress")
                    val _cursorIndexOfBigCity: Int = n_2.c(cursor, "isBigCity")
                    val _cursorIndexOfFloor: Int = n_2.c(cursor, "floor")
                    val _cursorIndexOfAddressNumber: Int = n_2.c(cursor, "addressNumber")
                    val _cursorIndexOfLastUsed: Int = n_2.c(cursor, "lastUsed")
                    val _result: MutableList<UserAddress> = ArrayList<UserAddress>()
                    // Each pass builds one new UserAddress. Integer columns read with getLong are
                    // narrowed with toInt(), so out-of-range values wrap, e.g. 4294967297 becomes
                    // 1.
                    while (cursor.t0()) {
                        val _item: UserAddress
                        _item = UserAddress()
                        val _tmpPrimaryKey: String
                        // primaryKey has no isNull check and is stored as a non-null String.
                        _tmpPrimaryKey = cursor.j0(_cursorIndexOfPrimaryKey)
                        _item.primaryKey = _tmpPrimaryKey
                        val _tmpAddressId: Int
                        // addressId, cityId, streetID and addressNumber are read as non-null Ints
                        // with no isNull check.
                        _tmpAddressId = cursor.getLong(_cursorIndexOfAddressId).toInt()
                        _item.addressId = _tmpAddressId
                        val _tmpCityId: Int
                        _tmpCityId = cursor.getLong(_cursorIndexOfCityId).toInt()
                        _item.cityId = _tmpCityId
                        val _tmpCityName: String?
                        if (cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null
                        } else {
                            _tmpCityName = cursor.j0(_cursorIndexOfCityName)
                        }
                        _item.cityName = _tmpCityName
                        val _tmpStreetName: String?
                        if (cursor.isNull(_cursorIndexOfStreetName)) {
                            _tmpStreetName = null
                        } else {
                            _tmpStreetName = cursor.j0(_cursorIndexOfStreetName)
                        }
                        _item.streetName = _tmpStreetName
                        val _tmpStreetID: Int
                        _tmpStreetID = cursor.getLong(_cursorIndexOfStreetID).toInt()
                        _item.streetID = _tmpStreetID
                        val _tmpHouseNumber: String?
                        if (cursor.isNull(_cursorIndexOfHouseNumber)) {
                            _tmpHouseNumber = null
                        } else {
                            _tmpHouseNumber = cursor.j0(_cursorIndexOfHouseNumber)
                        }
                        _item.houseNumber = _tmpHouseNumber
                        val _tmpAddressLat: Double
                        // addressLat and addressLong are non-null Doubles read without an isNull
                        // check.
                        _tmpAddressLat = cursor.getDouble(_cursorIndexOfAddressLat)
                        _item.addressLat = _tmpAddressLat
                        val _tmpAddressLong: Double
                        _tmpAddressLong = cursor.getDouble(_cursorIndexOfAddressLong)
                        _item.addressLong = _tmpAddressLong
                        val _tmpLocationName: String?
                        if (cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null
                        } else {
                            _tmpLocationName = cursor.j0(_cursorIndexOfLocationName)
                        }
                        _item.locationName = _tmpLocationName
                        val _tmpPhone1: String?
                        if (cursor.isNull(_cursorIndexOfPhone1)) {
                            _tmpPhone1 = null
                        } else {
                            _tmpPhone1 = cursor.j0(_cursorIndexOfPhone1)
                        }
                        _item.phone1 = _tmpPhone1
                        val _tmpCompanyAddress: Boolean
                        val _tmp: Int
                        // Booleans are stored as integers: 0 becomes false and any other value,
                        // e.g. 1, 2 or -1, becomes true.
                        _tmp = cursor.getLong(_cursorIndexOfCompanyAddress).toInt()
                        _tmpCompanyAddress = _tmp != 0
                        _item.isCompanyAddress = _tmpCompanyAddress
                        val _tmpEntrance: String?
                        if (cursor.isNull(_cursorIndexOfEntrance)) {
                            _tmpEntrance = null
                        } else {
                            _tmpEntrance = cursor.j0(_cursorIndexOfEntrance)
                        }
                        _item.entrance = _tmpEntrance
                        val _tmpPhone2: String?
                        if (cursor.isNull(_cursorIndexOfPhone2)) {
                            _tmpPhone2 = null
                        } else {
                            _tmpPhone2 = cursor.j0(_cursorIndexOfPhone2)
                        }
                        _item.phone2 = _tmpPhone2
                        val _tmpAddressCompanyId: Int?
                        if (cursor.isNull(_cursorIndexOfAddressCompanyId)) {
                            _tmpAddressCompanyId = null
                        } else {
                            // addressCompanyId is the only nullable integer column; NULL stays
                            // null rather than becoming 0.
                            _tmpAddressCompanyId = cursor.getLong(_cursorIndexOfAddressCompanyId).toInt()
                        }
                        _item.addressCompanyId = _tmpAddressCompanyId
                        val _tmpAddressStringWithBreak: String?
                        if (cursor.isNull(_cursorIndexOfAddressStringWithBreak)) {
                            _tmpAddressStringWithBreak = null
                        } else {
                            _tmpAddressStringWithBreak = cursor.j0(_cursorIndexOfAddressStringWithBreak)
                        }
                        _item.addressStringWithBreak = _tmpAddressStringWithBreak
                        val _tmpComments: String?
                        if (cursor.isNull(_cursorIndexOfComments)) {
                            _tmpComments = null
                        } else {
                            _tmpComments = cursor.j0(_cursorIndexOfComments)
                        }
                        _item.comments = _tmpComments
                        val _tmpApartmentNumber: String?
                        if (cursor.isNull(_cursorIndexOfApartmentNumber)) {
                            _tmpApartmentNumber = null
                        } else {
                            _tmpApartmentNumber = cursor.j0(_cursorIndexOfApartmentNumber)
                        }
                        _item.apartmentNumber = _tmpApartmentNumber
                        val _tmpRestaurantListByAddressURL: String?
                        if (cursor.isNull(_cursorIndexOfRestaurantListByAddressURL)) {
                            _tmpRestaurantListByAddressURL = null
                        } else {
                            _tmpRestaurantListByAddressURL = cursor.j0(_cursorIndexOfRestaurantListByAddressURL)
                        }
                        _item.restaurantListByAddressURL = _tmpRestaurantListByAddressURL
                        val _tmpAddressShortString: String?
                        if (cursor.isNull(_cursorIndexOfAddressShortString)) {
                            _tmpAddressShortString = null
                        } else {
                            _tmpAddressShortString = cursor.j0(_cursorIndexOfAddressShortString)
                        }
                        _item.addressShortString = _tmpAddressShortString
                        val _tmpAddressString: String?
                        if (cursor.isNull(_cursorIndexOfAddressString)) {
                            _tmpAddressString = null
                        } else {
                            _tmpAddressString = cursor.j0(_cursorIndexOfAddressString)
                        }
                        _item.addressString = _tmpAddressString
                        val _tmpAddressDisplayName: String?
                        if (cursor.isNull(_cursorIndexOfAddressDisplayName)) {
                            _tmpAddressDisplayName = null
                        } else {
                            _tmpAddressDisplayName = cursor.j0(_cursorIndexOfAddressDisplayName)
                        }
                        _item.addressDisplayName = _tmpAddressDisplayName
                        val _tmpLocationType: String?
                        if (cursor.isNull(_cursorIndexOfLocationType)) {
                            _tmpLocationType = null
                        } else {
                            _tmpLocationType = cursor.j0(_cursorIndexOfLocationType)
                        }
                        _item.locationType = _tmpLocationType
                        val _tmpNameOnDoor: String?
                        if (cursor.isNull(_cursorIndexOfNameOnDoor)) {
                            _tmpNameOnDoor = null
                        } else {
                            _tmpNameOnDoor = cursor.j0(_cursorIndexOfNameOnDoor)
                        }
                        _item.nameOnDoor = _tmpNameOnDoor
                        // resDeliversToAddress, incompleteAddress, isBigCity and lastUsed follow
                        // the same nonzero-is-true rule as isCompanyAddress.
                        val _tmpResDeliversToAddress: Boolean
                        val _tmp_1: Int
                        _tmp_1 = cursor.getLong(_cursorIndexOfResDeliversToAddress).toInt()
                        _tmpResDeliversToAddress = _tmp_1 != 0
                        _item.resDeliversToAddress = _tmpResDeliversToAddress
                        val _tmpIncompleteAddress: Boolean
                        val _tmp_2: Int
                        _tmp_2 = cursor.getLong(_cursorIndexOfIncompleteAddress).toInt()
                        _tmpIncompleteAddress = _tmp_2 != 0
                        _item.incompleteAddress = _tmpIncompleteAddress
                        val _tmpBigCity: Boolean
                        val _tmp_3: Int
                        _tmp_3 = cursor.getLong(_cursorIndexOfBigCity).toInt()
                        _tmpBigCity = _tmp_3 != 0
                        _item.isBigCity = _tmpBigCity
                        val _tmpFloor: String?
                        if (cursor.isNull(_cursorIndexOfFloor)) {
                            _tmpFloor = null
                        } else {
                            _tmpFloor = cursor.j0(_cursorIndexOfFloor)
                        }
                        _item.floor = _tmpFloor
                        val _tmpAddressNumber: Int
                        _tmpAddressNumber = cursor.getLong(_cursorIndexOfAddressNumber).toInt()
                        _item.addressNumber = _tmpAddressNumber
                        val _tmpLastUsed: Boolean
                        val _tmp_4: Int
                        _tmp_4 = cursor.getLong(_cursorIndexOfLastUsed).toInt()
                        _tmpLastUsed = _tmp_4 != 0
                        _item.lastUsed = _tmpLastUsed
                        _result.add(_item)
                    }
                    // The result is always a list, never null, even when no rows match.
                    _result
                } finally {
                    // The cursor is closed whether the loop finishes or a read throws part way
                    // through.
                    cursor.close()
                }
            }
        }
    }
}
