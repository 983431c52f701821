/*
 * Turns a UserAddress into a row insert for the user_address table. createQuery gives the SQL and
 * bind fills its placeholders for one entity. Room's EntityInsertAdapter runs the query and calls
 * bind once for each entity, and UserAddressDao holds one instance in insertAdapter. The bind
 * calls must follow the column list exactly, so adding a column means editing the string and bind
 * together.
 */
package app.db.useraddress

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.alvora.tbapp.features.location.models.user.UserAddress

class UserAddressInsertAdapter :
    EntityInsertAdapter<UserAddress>() {
    /**
     * The thirty columns and thirty placeholders line up by position. OR IGNORE skips a row that
     * would break a uniqueness or other constraint without raising an error, so an existing row is
     * left as it is rather than replaced.
     */
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `user_address` (`primaryKey`,`addressId`,`cityId`,`cityName`,`streetName`,`streetID`,`houseNumber`,`addressLat`,`addressLong`,`locationName`,`phone1`,`isCompanyAddress`,`entrance`,`phone2`,`addressCompanyId`,`addressStringWithBreak`,`comments`,`apartmentNumber`,`restaurantListByAddressURL`,`addressShortString`,`addressString`,`addressDisplayName`,`locationType`,`nameOnDoor`,`resDeliversToAddress`,`incompleteAddress`,`isBigCity`,`floor`,`addressNumber`,`lastUsed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholders are numbered from 1. Non-null Int fields are widened to Long, nullable text is
     * written as NULL when absent, and each Boolean is stored as 1 or 0, since SQLite has no
     * boolean type.
     */
    public override fun bind(statement: SQLiteStatement, entity: UserAddress) {
        val item: UserAddress = entity
        statement.bindText(1, item.primaryKey)
        statement.bindLong(2, item.addressId.toLong())
        statement.bindLong(3, item.cityId.toLong())
        val _tmpCityName: String? = item.cityName
        // Every nullable field follows this pattern: a null value binds SQL NULL instead of text,
        // so a missing cityName leaves column 4 NULL.
        if (_tmpCityName == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpCityName)
        }
        val _tmpStreetName: String? = item.streetName
        if (_tmpStreetName == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpStreetName)
        }
        statement.bindLong(6, item.streetID.toLong())
        val _tmpHouseNumber: String? = item.houseNumber
        if (_tmpHouseNumber == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpHouseNumber)
        }
        // Latitude and longitude are bound as REAL values with no null check, because bindDouble
        // takes a non-null Double.
        statement.bindDouble(8, item.addressLat)
        statement.bindDouble(9, item.addressLong)
        val _tmpLocationName: String? = item.locationName
        if (_tmpLocationName == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpLocationName)
        }
        val _tmpPhone1: String? = item.phone1
        if (_tmpPhone1 == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpPhone1)
        }
        // isCompanyAddress true binds 1 to column 12 and false binds 0; the later flags use the
        // same conversion.
        val _tmp: Int = if (item.isCompanyAddress) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        val _tmpEntrance: String? = item.entrance
        if (_tmpEntrance == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpEntrance)
        }
        val _tmpPhone2: String? = item.phone2
        if (_tmpPhone2 == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpPhone2)
        }
        // addressCompanyId is the only nullable number. Null binds NULL, while a value such as 42
        // binds 42 as a Long in column 15.
        val _tmpAddressCompanyId: Int? = item.addressCompanyId
        if (_tmpAddressCompanyId == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmpAddressCompanyId.toLong())
        }
        val _tmpAddressStringWithBreak: String? = item.addressStringWithBreak
        if (_tmpAddressStringWithBreak == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpAddressStringWithBreak)
        }
        val _tmpComments: String? = item.comments
        if (_tmpComments == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpComments)
        }
        val _tmpApartmentNumber: String? = item.apartmentNumber
        if (_tmpApartmentNumber == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpApartmentNumber)
        }
        val _tmpRestaurantListByAddressURL: String? = item.restaurantListByAddressURL
        if (_tmpRestaurantListByAddressURL == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpRestaurantListByAddressURL)
        }
        val _tmpAddressShortString: String? = item.addressShortString
        if (_tmpAddressShortString == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpAddressShortString)
        }
        val _tmpAddressString: String? = item.addressString
        if (_tmpAddressString == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmpAddressString)
        }
        val _tmpAddressDisplayName: String? = item.addressDisplayName
        if (_tmpAddressDisplayName == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmpAddressDisplayName)
        }
        val _tmpLocationType: String? = item.locationType
        if (_tmpLocationType == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, _tmpLocationType)
        }
        val _tmpNameOnDoor: String? = item.nameOnDoor
        if (_tmpNameOnDoor == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, _tmpNameOnDoor)
        }
        // resDeliversToAddress, incompleteAddress and isBigCity are bound as 1 or 0 to columns 25,
        // 26 and 27, in that order.
        val _tmp_1: Int = if (item.resDeliversToAddress) 1 else 0
        statement.bindLong(25, _tmp_1.toLong())
        val _tmp_2: Int = if (item.incompleteAddress) 1 else 0
        statement.bindLong(26, _tmp_2.toLong())
        val _tmp_3: Int = if (item.isBigCity) 1 else 0
        statement.bindLong(27, _tmp_3.toLong())
        val _tmpFloor: String? = item.floor
        if (_tmpFloor == null) {
            statement.bindNull(28)
        } else {
            statement.bindText(28, _tmpFloor)
        }
        // addressNumber goes to column 29 as a Long, and lastUsed fills column 30, the last
        // placeholder in the query.
        statement.bindLong(29, item.addressNumber.toLong())
        val _tmp_4: Int = if (item.lastUsed) 1 else 0
        statement.bindLong(30, _tmp_4.toLong())
    }
}
