/*
 * Does one of two jobs chosen by kind. For kind 0 it fills a Koin module with the app update
 * graph: each BeanDefinition is made for the root scope, wrapped in SingleInstanceFactory or
 * FactoryInstanceFactory to match its Kind, and indexed by its primary type, and the status
 * repository is also bound to two more types. For the database branch it looks up every column
 * index by name before reading any row, copies each row's columns into a new UserAddress with
 * per-column null and boolean handling, and closes the statement whether or not reading succeeds.
 */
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
import app.update.analytics.AppUpdateAnalyticsTracker
import app.appupdate.ConfigUpdatePriorityResolver
import app.appupdate.UpdatePriorityResolver
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.dsl.binds
import app.update.analytics.AppUpdateAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.update.coroutines.BaseViewModel
import app.update.flow.PlayUpdateInfoSource
import app.update.flow.UpdateInfoSource
import app.update2.AppUpdateControllerImpl
import app.update4.SharedPreferencesPromptDateStore
import app.update4.UpdatePromptChecker
import appupdate.SharedPrefsUpdateStateStore
import app.update2.AppUpdateController
import app.update3.UpdateListenerProvider
import app.update3.UpdateStatusRepository
import app.update3.UpdateStatusRepositoryImpl
import app.update4.PromptDateStore
import app.update4.UpdatePrompt
import appupdate.UpdateStateStore
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlin.reflect.KClass
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * kind 0 takes a Koin module, registers the update dependencies and returns Unit. Any other kind
 * takes a SQLiteConnection and returns every user_address row as a list of UserAddress.
 */
class UserAddressModule(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The input is cast without a check, so a value of the wrong type for the kind throws
     * ClassCastException on the first line of the branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Registers the app update dependencies in the Koin module
                val module = input as Module
                // Every definition below uses this qualifier, so all of them are registered for
                // the root scope rather than a named one.
                val rootScopeQualifier = _q("_root_")
                // Kind.Singleton makes Koin keep one instance per container, created on the first
                // request.
                val singleton = Kind.Singleton
                // Each get() inside a definition body is resolved from the scope when the instance
                // is created, not when the module is built, so the order of registration in this
                // method does not matter.
                val appUpdateManagerDefinition = BeanDefinition(
                    rootScopeQualifier,
                    com.google.android.play.core.appupdate.AppUpdateManager::class,
                    null,
                    { AppUpdateManagerFactory.create(get()) },
                    singleton,
                    emptyList()
                )
                // Singleton definitions are wrapped with SingleInstanceFactory and Factory definitions with
                // FactoryInstanceFactory; a new entry should use the wrapper that matches its kind.
                module.indexPrimaryType(SingleInstanceFactory(appUpdateManagerDefinition))
                // AppUpdateAnalyticsTracker takes no constructor arguments.
                val analyticsDefinition = BeanDefinition(
                    rootScopeQualifier, AppUpdateAnalytics::class, null, { AppUpdateAnalyticsTracker() }, singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(analyticsDefinition))
                // PlayUpdateInfoSource takes one argument resolved by type; if no definition
                // supplies that type, creating the source fails when it is first requested.
                val infoSourceDefinition = BeanDefinition(
                    rootScopeQualifier, UpdateInfoSource::class, null, { PlayUpdateInfoSource(get()) }, singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(infoSourceDefinition))
                // UpdatePromptChecker's one argument is resolved the same way, by the
                // constructor's parameter type.
                val promptDefinition = BeanDefinition(
                    rootScopeQualifier, UpdatePrompt::class, null, { UpdatePromptChecker(get()) }, singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(promptDefinition))
                // SharedPreferencesPromptDateStore is built with no constructor arguments and, as
                // a singleton, only once per container.
                val promptDateDefinition = BeanDefinition(
                    rootScopeQualifier, PromptDateStore::class, null, { SharedPreferencesPromptDateStore() }, singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(promptDateDefinition))
                // Unlike the other entries, this one is registered through ModuleRegistrar.single.
                // Its result is then handed to KoinDefinition.binds with two more types.
                val statusRepositoryFactory = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        UpdateStatusRepositoryImpl::class,
                        null,
                        { UpdateStatusRepositoryImpl(get(), get(), get(), get()) },
                        singleton,
                        emptyList()
                    ),
                ).also { module.indexPrimaryType(it) }
                // binds adds UpdateStatusRepository and UpdateListenerProvider as secondary types
                // of the same definition, so a request for any of the three types gets the one
                // UpdateStatusRepositoryImpl built from four resolved arguments.
                KoinDefinition(module, statusRepositoryFactory).binds(
                    arrayOf<KClass<*>>(UpdateStatusRepository::class, UpdateListenerProvider::class)
                )
                // Definitions with this Kind create a new instance on every request instead of
                // keeping one, and they are wrapped in FactoryInstanceFactory.
                val factory = Kind.Factory
                // Because this is a factory, each request for UpdateStateStore gets a separate
                // SharedPrefsUpdateStateStore object.
                val stateStoreDefinition = BeanDefinition(
                    rootScopeQualifier, UpdateStateStore::class, null, { SharedPrefsUpdateStateStore() }, factory, emptyList()
                )
                module.indexPrimaryType(FactoryInstanceFactory(stateStoreDefinition))
                // The third constructor argument comes from params.get(), so whoever resolves
                // AppUpdateController must pass it as a parameter; the first two come from the
                // scope.
                val controllerDefinition = BeanDefinition(
                    rootScopeQualifier, AppUpdateController::class, null, { params -> AppUpdateControllerImpl(get(), get(), params.get()) }, factory, emptyList()
                )
                module.indexPrimaryType(FactoryInstanceFactory(controllerDefinition))
                // The body is a ViewModelDefinitions object created with kind 0 and used as the
                // scope lambda; as a factory it runs again for every BaseViewModel request.
                val viewModelDefinition = BeanDefinition(
                    rootScopeQualifier, BaseViewModel::class, null, ViewModelDefinitions(0) as Scope.(ParametersHolder) -> BaseViewModel, factory, emptyList()
                )
                module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))
                // This singleton is keyed by the UpdatePriorityResolver interface, so callers must
                // ask for that type; ConfigUpdatePriorityResolver is built from one resolved
                // argument, the way ServiceFactory with kind 0 builds it from JetFeatureManager.
                val priorityResolverDefinition = BeanDefinition(
                    rootScopeQualifier, UpdatePriorityResolver::class, null, { ConfigUpdatePriorityResolver(get()) }, singleton, emptyList()
                )
                module.indexPrimaryType(SingleInstanceFactory(priorityResolverDefinition))
                // The module is changed in place, and the Unit result only fills the (Any?) ->
                // Any? return type.
                Unit
            }
            else -> {
                // A null input, or one that is not a SQLiteConnection, fails this cast before any
                // statement is prepared.
                val connection = input as SQLiteConnection
                // The query has no WHERE or ORDER BY clause, so every row is read and the list
                // follows the order SQLite returns.
                val cursor = connection.prepare("SELECT * FROM user_address")
                // The finally block closes the statement whether the loop ends normally or a
                // column lookup or read throws, and it also runs after the list becomes the
                // result.
                try {
                    // Each index is looked up once, by name, before the loop, so the table's
                    // column order does not matter; a missing column throws here before any row is
                    // read.
                    val _cursorIndexOfPrimaryKey: Int = getColumnIndexOrThrow(cursor, "primaryKey")
                    val _cursorIndexOfAddressId: Int = getColumnIndexOrThrow(cursor, "addressId")
                    val _cursorIndexOfCityId: Int = getColumnIndexOrThrow(cursor, "cityId")
                    val _cursorIndexOfCityName: Int = getColumnIndexOrThrow(cursor, "cityName")
                    val _cursorIndexOfStreetName: Int = getColumnIndexOrThrow(cursor, "streetName")
                    val _cursorIndexOfStreetID: Int = getColumnIndexOrThrow(cursor, "streetID")
                    val _cursorIndexOfHouseNumber: Int = getColumnIndexOrThrow(cursor, "houseNumber")
                    val _cursorIndexOfAddressLat: Int = getColumnIndexOrThrow(cursor, "addressLat")
                    val _cursorIndexOfAddressLong: Int = getColumnIndexOrThrow(cursor, "addressLong")
                    val _cursorIndexOfLocationName: Int = getColumnIndexOrThrow(cursor, "locationName")
                    val _cursorIndexOfPhone1: Int = getColumnIndexOrThrow(cursor, "phone1")
                    val _cursorIndexOfCompanyAddress: Int = getColumnIndexOrThrow(cursor, "isCompanyAddress")
                    val _cursorIndexOfEntrance: Int = getColumnIndexOrThrow(cursor, "entrance")
                    val _cursorIndexOfPhone2: Int = getColumnIndexOrThrow(cursor, "phone2")
                    val _cursorIndexOfAddressCompanyId: Int =
                        getColumnIndexOrThrow(cursor, "addressCompanyId")
                    val _cursorIndexOfAddressStringWithBreak: Int =
                        getColumnIndexOrThrow(cursor, "addressStringWithBreak")
                    val _cursorIndexOfComments: Int = getColumnIndexOrThrow(cursor, "comments")
                    val _cursorIndexOfApartmentNumber: Int =
                        getColumnIndexOrThrow(cursor, "apartmentNumber")
                    val _cursorIndexOfRestaurantListByAddressURL: Int =
                        getColumnIndexOrThrow(cursor, "restaurantListByAddressURL")
                    val _cursorIndexOfAddressShortString: Int =
                        getColumnIndexOrThrow(cursor, "addressShortString")
                    val _cursorIndexOfAddressString: Int = getColumnIndexOrThrow(cursor, "addressString")
                    val _cursorIndexOfAddressDisplayName: Int =
                        getColumnIndexOrThrow(cursor, "addressDisplayName")
                    val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(cursor, "locationType")
                    val _cursorIndexOfNameOnDoor: Int = getColumnIndexOrThrow(cursor, "nameOnDoor")
                    val _cursorIndexOfResDeliversToAddress: Int =
                        getColumnIndexOrThrow(cursor, "resDeliversToAddress")
                    val _cursorIndexOfIncompleteAddress: Int =
                        getColumnIndexOrThrow(cursor, "incompleteAddress")
                    val _cursorIndexOfBigCity: Int = getColumnIndexOrThrow(cursor, "isBigCity")
                    val _cursorIndexOfFloor: Int = getColumnIndexOrThrow(cursor, "floor")
                    val _cursorIndexOfAddressNumber: Int = getColumnIndexOrThrow(cursor, "addressNumber")
                    val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(cursor, "lastUsed")
                    // An empty table gives an empty list, never null.
                    val _result: MutableList<UserAddress> = ArrayList<UserAddress>()
                    // step moves to the next row and returns false after the last one, so the body
                    // runs once per row.
                    while (cursor.step()) {
                        // A new UserAddress is made for each row and filled field by field before
                        // it is added.
                        val _item: UserAddress
                        _item = UserAddress()
                        val _tmpPrimaryKey: String
                        // primaryKey, addressId and cityId are read with no isNull test, and the
                        // fields they fill are non-null String and Int.
                        _tmpPrimaryKey = cursor.getText(_cursorIndexOfPrimaryKey)
                        _item.primaryKey = _tmpPrimaryKey
                        val _tmpAddressId: Int
                        // The column is read as a Long and narrowed with toInt, which keeps only
                        // the low 32 bits, so a stored 4294967297 becomes 1.
                        _tmpAddressId = cursor.getLong(_cursorIndexOfAddressId).toInt()
                        _item.addressId = _tmpAddressId
                        val _tmpCityId: Int
                        _tmpCityId = cursor.getLong(_cursorIndexOfCityId).toInt()
                        _item.cityId = _tmpCityId
                        // Nullable text columns follow one pattern: isNull is checked first and
                        // gives null, and otherwise getText supplies the value, so the field is
                        // null for a SQL NULL.
                        val _tmpCityName: String?
                        if (cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null
                        } else {
                            _tmpCityName = cursor.getText(_cursorIndexOfCityName)
                        }
                        _item.cityName = _tmpCityName
                        val _tmpStreetName: String?
                        if (cursor.isNull(_cursorIndexOfStreetName)) {
                            _tmpStreetName = null
                        } else {
                            _tmpStreetName = cursor.getText(_cursorIndexOfStreetName)
                        }
                        _item.streetName = _tmpStreetName
                        // streetID is narrowed from Long to Int the same way as addressId.
                        val _tmpStreetID: Int
                        _tmpStreetID = cursor.getLong(_cursorIndexOfStreetID).toInt()
                        _item.streetID = _tmpStreetID
                        val _tmpHouseNumber: String?
                        if (cursor.isNull(_cursorIndexOfHouseNumber)) {
                            _tmpHouseNumber = null
                        } else {
                            _tmpHouseNumber = cursor.getText(_cursorIndexOfHouseNumber)
                        }
                        _item.houseNumber = _tmpHouseNumber
                        // Latitude and longitude are read as Double with no isNull test.
                        val _tmpAddressLat: Double
                        _tmpAddressLat = cursor.getDouble(_cursorIndexOfAddressLat)
                        _item.addressLat = _tmpAddressLat
                        val _tmpAddressLong: Double
                        _tmpAddressLong = cursor.getDouble(_cursorIndexOfAddressLong)
                        _item.addressLong = _tmpAddressLong
                        val _tmpLocationName: String?
                        if (cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null
                        } else {
                            _tmpLocationName = cursor.getText(_cursorIndexOfLocationName)
                        }
                        _item.locationName = _tmpLocationName
                        val _tmpPhone1: String?
                        if (cursor.isNull(_cursorIndexOfPhone1)) {
                            _tmpPhone1 = null
                        } else {
                            _tmpPhone1 = cursor.getText(_cursorIndexOfPhone1)
                        }
                        _item.phone1 = _tmpPhone1
                        // Booleans are stored as integers, and any nonzero value maps to true, so
                        // 1 and 2 both give true and only 0 gives false.
                        val _tmpCompanyAddress: Boolean
                        val _tmp: Int
                        _tmp = cursor.getLong(_cursorIndexOfCompanyAddress).toInt()
                        _tmpCompanyAddress = _tmp != 0
                        _item.isCompanyAddress = _tmpCompanyAddress
                        val _tmpEntrance: String?
                        if (cursor.isNull(_cursorIndexOfEntrance)) {
                            _tmpEntrance = null
                        } else {
                            _tmpEntrance = cursor.getText(_cursorIndexOfEntrance)
                        }
                        _item.entrance = _tmpEntrance
                        val _tmpPhone2: String?
                        if (cursor.isNull(_cursorIndexOfPhone2)) {
                            _tmpPhone2 = null
                        } else {
                            _tmpPhone2 = cursor.getText(_cursorIndexOfPhone2)
                        }
                        _item.phone2 = _tmpPhone2
                        // addressCompanyId is the only nullable integer: NULL gives null, and any
                        // other value is narrowed with toInt like the other integer columns.
                        val _tmpAddressCompanyId: Int?
                        if (cursor.isNull(_cursorIndexOfAddressCompanyId)) {
                            _tmpAddressCompanyId = null
                        } else {
                            _tmpAddressCompanyId = cursor.getLong(_cursorIndexOfAddressCompanyId).toInt()
                        }
                        _item.addressCompanyId = _tmpAddressCompanyId
                        val _tmpAddressStringWithBreak: String?
                        if (cursor.isNull(_cursorIndexOfAddressStringWithBreak)) {
                            _tmpAddressStringWithBreak = null
                        } else {
                            _tmpAddressStringWithBreak = cursor.getText(_cursorIndexOfAddressStringWithBreak)
                        }
                        _item.addressStringWithBreak = _tmpAddressStringWithBreak
                        val _tmpComments: String?
                        if (cursor.isNull(_cursorIndexOfComments)) {
                            _tmpComments = null
                        } else {
                            _tmpComments = cursor.getText(_cursorIndexOfComments)
                        }
                        _item.comments = _tmpComments
                        val _tmpApartmentNumber: String?
                        if (cursor.isNull(_cursorIndexOfApartmentNumber)) {
                            _tmpApartmentNumber = null
                        } else {
                            _tmpApartmentNumber = cursor.getText(_cursorIndexOfApartmentNumber)
                        }
                        _item.apartmentNumber = _tmpApartmentNumber
                        val _tmpRestaurantListByAddressURL: String?
                        if (cursor.isNull(_cursorIndexOfRestaurantListByAddressURL)) {
                            _tmpRestaurantListByAddressURL = null
                        } else {
                            _tmpRestaurantListByAddressURL = cursor.getText(_cursorIndexOfRestaurantListByAddressURL)
                        }
                        _item.restaurantListByAddressURL = _tmpRestaurantListByAddressURL
                        val _tmpAddressShortString: String?
                        if (cursor.isNull(_cursorIndexOfAddressShortString)) {
                            _tmpAddressShortString = null
                        } else {
                            _tmpAddressShortString = cursor.getText(_cursorIndexOfAddressShortString)
                        }
                        _item.addressShortString = _tmpAddressShortString
                        val _tmpAddressString: String?
                        if (cursor.isNull(_cursorIndexOfAddressString)) {
                            _tmpAddressString = null
                        } else {
                            _tmpAddressString = cursor.getText(_cursorIndexOfAddressString)
                        }
                        _item.addressString = _tmpAddressString
                        val _tmpAddressDisplayName: String?
                        if (cursor.isNull(_cursorIndexOfAddressDisplayName)) {
                            _tmpAddressDisplayName = null
                        } else {
                            _tmpAddressDisplayName = cursor.getText(_cursorIndexOfAddressDisplayName)
                        }
                        _item.addressDisplayName = _tmpAddressDisplayName
                        val _tmpLocationType: String?
                        if (cursor.isNull(_cursorIndexOfLocationType)) {
                            _tmpLocationType = null
                        } else {
                            _tmpLocationType = cursor.getText(_cursorIndexOfLocationType)
                        }
                        _item.locationType = _tmpLocationType
                        val _tmpNameOnDoor: String?
                        if (cursor.isNull(_cursorIndexOfNameOnDoor)) {
                            _tmpNameOnDoor = null
                        } else {
                            _tmpNameOnDoor = cursor.getText(_cursorIndexOfNameOnDoor)
                        }
                        _item.nameOnDoor = _tmpNameOnDoor
                        // resDeliversToAddress, incompleteAddress, isBigCity and lastUsed use the
                        // same nonzero-is-true rule as isCompanyAddress.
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
                        // floor is read as nullable text, not as a number, so a value such as "3"
                        // stays a String.
                        val _tmpFloor: String?
                        if (cursor.isNull(_cursorIndexOfFloor)) {
                            _tmpFloor = null
                        } else {
                            _tmpFloor = cursor.getText(_cursorIndexOfFloor)
                        }
                        _item.floor = _tmpFloor
                        // addressNumber is read like addressId: narrowed to Int with no isNull
                        // test.
                        val _tmpAddressNumber: Int
                        _tmpAddressNumber = cursor.getLong(_cursorIndexOfAddressNumber).toInt()
                        _item.addressNumber = _tmpAddressNumber
                        val _tmpLastUsed: Boolean
                        val _tmp_4: Int
                        _tmp_4 = cursor.getLong(_cursorIndexOfLastUsed).toInt()
                        _tmpLastUsed = _tmp_4 != 0
                        _item.lastUsed = _tmpLastUsed
                        // Rows are appended in the order step returns them, so a list index
                        // matches the row's position in the result set.
                        _result.add(_item)
                    }
                    // The list is the value of the try block and so the branch's result; the
                    // finally block runs before it is returned.
                    _result
                } finally {
                    // Only the prepared statement is closed here, and the connection is left open.
                    cursor.close()
                }
            }
        }
    }
}
