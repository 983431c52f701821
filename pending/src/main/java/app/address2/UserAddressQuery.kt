package app.address2

import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * One invokable with two behaviours picked by variant. 0 is an empty layout placement block. Any
 * other value reads every row of user_address into a list.
 */
class UserAddressQuery(val variant: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        return when (variant) {
            // Layout placement block: there is nothing to place
            0 -> Unit
            else -> {
                // Non-zero variants require the argument to be this connection type; any other
                // argument fails the cast before a statement exists.
                val con = argument as ea.b_2
                val stmt = con.w0("SELECT * FROM user_address")
                mutableListOf<UserAddress>().apply {
                    try {
                        // Every column position is resolved once, before any row is read, so the
                        // loop only reads by index.
                        val indexForPrimaryKey = z9.n_2.c(stmt, "primaryKey")
                        val indexForAddressId = z9.n_2.c(stmt, "addressId")
                        val indexForCityId = z9.n_2.c(stmt, "cityId")
                        val indexForCityName = z9.n_2.c(stmt, "cityName")
                        val indexForStreetName = z9.n_2.c(stmt, "streetName")
                        val indexForStreetID = z9.n_2.c(stmt, "streetID")
                        val indexForHouseNumber = z9.n_2.c(stmt, "houseNumber")
                        val indexForAddressLat = z9.n_2.c(stmt, "addressLat")
                        val indexForAddressLong = z9.n_2.c(stmt, "addressLong")
                        val indexForLocationName = z9.n_2.c(stmt, "locationName")
                        val indexForPhone1 = z9.n_2.c(stmt, "phone1")
                        val indexForIsCompanyAddress = z9.n_2.c(stmt, "isCompanyAddress")
                        val indexForEntrance = z9.n_2.c(stmt, "entrance")
                        val indexForPhone2 = z9.n_2.c(stmt, "phone2")
                        val indexForAddressCompanyId = z9.n_2.c(stmt, "addressCompanyId")
                        val indexForAddressStringWithBreak = z9.n_2.c(stmt, "addressStringWithBreak")
                        val indexForComments = z9.n_2.c(stmt, "comments")
                        val indexForApartmentNumber = z9.n_2.c(stmt, "apartmentNumber")
                        val indexForRestaurantListByAddressURL = z9.n_2.c(stmt, "restaurantListByAddressURL")
                        val indexForAddressShortString = z9.n_2.c(stmt, "addressShortString")
                        val indexForAddressString = z9.n_2.c(stmt, "addressString")
                        val indexForAddressDisplayName = z9.n_2.c(stmt, "addressDisplayName")
                        val indexForLocationType = z9.n_2.c(stmt, "locationType")
                        val indexForNameOnDoor = z9.n_2.c(stmt, "nameOnDoor")
                        val indexForResDeliversToAddress = z9.n_2.c(stmt, "resDeliversToAddress")
                        val indexForIncompleteAddress = z9.n_2.c(stmt, "incompleteAddress")
                        val indexForIsBigCity = z9.n_2.c(stmt, "isBigCity")
                        val indexForFloor = z9.n_2.c(stmt, "floor")
                        val indexForAddressNumber = z9.n_2.c(stmt, "addressNumber")
                        val indexForLastUsed = z9.n_2.c(stmt, "lastUsed")

                        // Reads until t0() reports no further row; an empty table yields an empty
                        // list.
                        while (stmt.t0()) {
                            val item = UserAddress().apply {
                                // primaryKey is read without a null check, so the column must hold
                                // a value.
                                primaryKey = stmt.j0(indexForPrimaryKey)
                                // Integer columns are read as Long and narrowed with toInt(),
                                // which keeps the low 32 bits: 4294967297 becomes 1.
                                addressId = stmt.getLong(indexForAddressId).toInt()
                                cityId = stmt.getLong(indexForCityId).toInt()
                                cityName = if (stmt.isNull(indexForCityName)) null else stmt.j0(indexForCityName)
                                streetName = if (stmt.isNull(indexForStreetName)) null else stmt.j0(indexForStreetName)
                                streetID = stmt.getLong(indexForStreetID).toInt()
                                houseNumber = if (stmt.isNull(indexForHouseNumber)) null else stmt.j0(indexForHouseNumber)
                                addressLat = stmt.getDouble(indexForAddressLat)
                                addressLong = stmt.getDouble(indexForAddressLong)
                                locationName = if (stmt.isNull(indexForLocationName)) null else stmt.j0(indexForLocationName)
                                phone1 = if (stmt.isNull(indexForPhone1)) null else stmt.j0(indexForPhone1)
                                // Flags are stored as integers. Zero is false and anything else is
                                // true, after narrowing, so 4294967296 narrows to 0 and reads
                                // false.
                                isCompanyAddress = stmt.getLong(indexForIsCompanyAddress).toInt() != 0
                                entrance = if (stmt.isNull(indexForEntrance)) null else stmt.j0(indexForEntrance)
                                phone2 = if (stmt.isNull(indexForPhone2)) null else stmt.j0(indexForPhone2)
                                // addressCompanyId is the only integer column checked for null, so
                                // a missing value stays null.
                                addressCompanyId = if (stmt.isNull(indexForAddressCompanyId)) null else stmt.getLong(indexForAddressCompanyId).toInt()
                                addressStringWithBreak = if (stmt.isNull(indexForAddressStringWithBreak)) null else stmt.j0(indexForAddressStringWithBreak)
                                comments = if (stmt.isNull(indexForComments)) null else stmt.j0(indexForComments)
                                apartmentNumber = if (stmt.isNull(indexForApartmentNumber)) null else stmt.j0(indexForApartmentNumber)
                                restaurantListByAddressURL = if (stmt.isNull(indexForRestaurantListByAddressURL)) null else stmt.j0(indexForRestaurantListByAddressURL)
                                addressShortString = if (stmt.isNull(indexForAddressShortString)) null else stmt.j0(indexForAddressShortString)
                                addressString = if (stmt.isNull(indexForAddressString)) null else stmt.j0(indexForAddressString)
                                addressDisplayName = if (stmt.isNull(indexForAddressDisplayName)) null else stmt.j0(indexForAddressDisplayName)
                                locationType = if (stmt.isNull(indexForLocationType)) null else stmt.j0(indexForLocationType)
                                nameOnDoor = if (stmt.isNull(indexForNameOnDoor)) null else stmt.j0(indexForNameOnDoor)
                                resDeliversToAddress = stmt.getLong(indexForResDeliversToAddress).toInt() != 0
                                incompleteAddress = stmt.getLong(indexForIncompleteAddress).toInt() != 0
                                isBigCity = stmt.getLong(indexForIsBigCity).toInt() != 0
                                floor = if (stmt.isNull(indexForFloor)) null else stmt.j0(indexForFloor)
                                addressNumber = stmt.getLong(indexForAddressNumber).toInt()
                                lastUsed = stmt.getLong(indexForLastUsed).toInt() != 0
                            }
                            add(item)
                        }
                    } finally {
                        // Closed in finally, so the statement is released even when a read or cast
                        // throws; the exception still propagates.
                        stmt.close()
                    }
                }
            }
        }
    }
}
