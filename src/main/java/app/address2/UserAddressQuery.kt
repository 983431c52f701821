/*
 * Serves two callers through a single invoke. Variant 0 returns Unit, and FillMeasurePolicy hands
 * UserAddressQuery(0) to G1. Any other variant treats the argument as an SQLiteConnection, runs
 * one query over user_address, maps each row to a UserAddress and returns the whole list. The
 * statement is opened and closed inside the call, while the connection stays with the caller.
 */
package app.address2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * variant is fixed at construction and picks the branch on every call; 0 is the only special
 * value.
 */
class UserAddressQuery(val variant: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        return when (variant) {
            // Layout placement block: there is nothing to place
            0 -> Unit
            else -> {
                // An argument that is not an SQLiteConnection throws ClassCastException here,
                // before any statement is prepared.
                val con = argument as SQLiteConnection
                val stmt = con.prepare("SELECT * FROM user_address")
                mutableListOf<UserAddress>().apply {
                    try {
                        // All thirty indices are resolved by name before the first row, so a
                        // missing column fails at once. Column order does not matter, and extra
                        // columns from SELECT * are ignored.
                        val indexForPrimaryKey = getColumnIndexOrThrow(stmt, "primaryKey")
                        val indexForAddressId = getColumnIndexOrThrow(stmt, "addressId")
                        val indexForCityId = getColumnIndexOrThrow(stmt, "cityId")
                        val indexForCityName = getColumnIndexOrThrow(stmt, "cityName")
                        val indexForStreetName = getColumnIndexOrThrow(stmt, "streetName")
                        val indexForStreetID = getColumnIndexOrThrow(stmt, "streetID")
                        val indexForHouseNumber = getColumnIndexOrThrow(stmt, "houseNumber")
                        val indexForAddressLat = getColumnIndexOrThrow(stmt, "addressLat")
                        val indexForAddressLong = getColumnIndexOrThrow(stmt, "addressLong")
                        val indexForLocationName = getColumnIndexOrThrow(stmt, "locationName")
                        val indexForPhone1 = getColumnIndexOrThrow(stmt, "phone1")
                        val indexForIsCompanyAddress = getColumnIndexOrThrow(stmt, "isCompanyAddress")
                        val indexForEntrance = getColumnIndexOrThrow(stmt, "entrance")
                        val indexForPhone2 = getColumnIndexOrThrow(stmt, "phone2")
                        val indexForAddressCompanyId = getColumnIndexOrThrow(stmt, "addressCompanyId")
                        val indexForAddressStringWithBreak = getColumnIndexOrThrow(stmt, "addressStringWithBreak")
                        val indexForComments = getColumnIndexOrThrow(stmt, "comments")
                        val indexForApartmentNumber = getColumnIndexOrThrow(stmt, "apartmentNumber")
                        val indexForRestaurantListByAddressURL = getColumnIndexOrThrow(stmt, "restaurantListByAddressURL")
                        val indexForAddressShortString = getColumnIndexOrThrow(stmt, "addressShortString")
                        val indexForAddressString = getColumnIndexOrThrow(stmt, "addressString")
                        val indexForAddressDisplayName = getColumnIndexOrThrow(stmt, "addressDisplayName")
                        val indexForLocationType = getColumnIndexOrThrow(stmt, "locationType")
                        val indexForNameOnDoor = getColumnIndexOrThrow(stmt, "nameOnDoor")
                        val indexForResDeliversToAddress = getColumnIndexOrThrow(stmt, "resDeliversToAddress")
                        val indexForIncompleteAddress = getColumnIndexOrThrow(stmt, "incompleteAddress")
                        val indexForIsBigCity = getColumnIndexOrThrow(stmt, "isBigCity")
                        val indexForFloor = getColumnIndexOrThrow(stmt, "floor")
                        val indexForAddressNumber = getColumnIndexOrThrow(stmt, "addressNumber")
                        val indexForLastUsed = getColumnIndexOrThrow(stmt, "lastUsed")

                        // Reads until step() reports no further row; an empty table yields an empty
                        // list.
                        while (stmt.step()) {
                            val item = UserAddress().apply {
                                // primaryKey is read as text with no null check, unlike the
                                // optional text columns that follow.
                                primaryKey = stmt.getText(indexForPrimaryKey)
                                // Integer columns are read as Long and narrowed with toInt, which
                                // keeps the low 32 bits: 4294967298 becomes 2.
                                addressId = stmt.getLong(indexForAddressId).toInt()
                                cityId = stmt.getLong(indexForCityId).toInt()
                                // Optional text columns test isNull first, so a SQL NULL becomes a
                                // Kotlin null.
                                cityName = if (stmt.isNull(indexForCityName)) null else stmt.getText(indexForCityName)
                                streetName = if (stmt.isNull(indexForStreetName)) null else stmt.getText(indexForStreetName)
                                streetID = stmt.getLong(indexForStreetID).toInt()
                                houseNumber = if (stmt.isNull(indexForHouseNumber)) null else stmt.getText(indexForHouseNumber)
                                // Both coordinates are read as Double with no null check.
                                addressLat = stmt.getDouble(indexForAddressLat)
                                addressLong = stmt.getDouble(indexForAddressLong)
                                locationName = if (stmt.isNull(indexForLocationName)) null else stmt.getText(indexForLocationName)
                                phone1 = if (stmt.isNull(indexForPhone1)) null else stmt.getText(indexForPhone1)
                                // Flags are stored as integers, and any value that is nonzero
                                // after toInt means true: 1 and 2 both give true, 0 gives false.
                                isCompanyAddress = stmt.getLong(indexForIsCompanyAddress).toInt() != 0
                                entrance = if (stmt.isNull(indexForEntrance)) null else stmt.getText(indexForEntrance)
                                phone2 = if (stmt.isNull(indexForPhone2)) null else stmt.getText(indexForPhone2)
                                // addressCompanyId is the only optional numeric column: NULL maps
                                // to null, and any other value gets the same Long-to-Int
                                // narrowing.
                                addressCompanyId = if (stmt.isNull(indexForAddressCompanyId)) null else stmt.getLong(indexForAddressCompanyId).toInt()
                                addressStringWithBreak = if (stmt.isNull(indexForAddressStringWithBreak)) null else stmt.getText(indexForAddressStringWithBreak)
                                comments = if (stmt.isNull(indexForComments)) null else stmt.getText(indexForComments)
                                apartmentNumber = if (stmt.isNull(indexForApartmentNumber)) null else stmt.getText(indexForApartmentNumber)
                                restaurantListByAddressURL = if (stmt.isNull(indexForRestaurantListByAddressURL)) null else stmt.getText(indexForRestaurantListByAddressURL)
                                addressShortString = if (stmt.isNull(indexForAddressShortString)) null else stmt.getText(indexForAddressShortString)
                                addressString = if (stmt.isNull(indexForAddressString)) null else stmt.getText(indexForAddressString)
                                addressDisplayName = if (stmt.isNull(indexForAddressDisplayName)) null else stmt.getText(indexForAddressDisplayName)
                                locationType = if (stmt.isNull(indexForLocationType)) null else stmt.getText(indexForLocationType)
                                nameOnDoor = if (stmt.isNull(indexForNameOnDoor)) null else stmt.getText(indexForNameOnDoor)
                                resDeliversToAddress = stmt.getLong(indexForResDeliversToAddress).toInt() != 0
                                incompleteAddress = stmt.getLong(indexForIncompleteAddress).toInt() != 0
                                isBigCity = stmt.getLong(indexForIsBigCity).toInt() != 0
                                floor = if (stmt.isNull(indexForFloor)) null else stmt.getText(indexForFloor)
                                addressNumber = stmt.getLong(indexForAddressNumber).toInt()
                                lastUsed = stmt.getLong(indexForLastUsed).toInt() != 0
                            }
                            add(item)
                        }
                    } finally {
                        // Closes the statement even when an index lookup or a read throws; the
                        // exception still propagates and the partial list is dropped.
                        stmt.close()
                    }
                }
            }
        }
    }
}
