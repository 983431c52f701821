/*
 * Looks up one user_address row by its addressId and maps it to a UserAddress, or returns null
 * when nothing matches. The class is a function from a SQLiteConnection to that result, so whoever
 * holds a connection invokes it with that connection, and the id comes from the constructor.
 * Inside invoke the steps run in a fixed order: prepare the statement, bind the id, resolve every
 * column index by name, step once, copy each column into a new object, and close the statement in
 * a finally block.
 */
package app.db.useraddress

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Holds only the id to bind, so one instance can be invoked again on another connection; each call
 * prepares and closes its own statement.
 */
class AddressByIdQuery(
  val addressId: Int
) : Function1<SQLiteConnection, UserAddress?> {

  override fun invoke(_connection: SQLiteConnection): UserAddress? {
    // trimMargin strips the indentation and the leading '|', so the prepared SQL is the single
    // line SELECT * FROM user_address WHERE addressId = ? with one placeholder.
    val _stmt = _connection.prepare("""
    |SELECT * FROM user_address WHERE addressId = ?
    """
    .trimMargin())
    // Binding, column lookup and mapping all sit inside this try, so the statement is closed even
    // when a column lookup throws.
    try {
      // SQLite parameter positions start at 1, and the Int id is widened to Long for binding; an
      // id of 42 is bound as 42L.
      _stmt.bindLong(1, addressId.toLong())
      // Indices are resolved by column name rather than by position, so the column order of SELECT
      // * does not matter. A name missing from the result set throws before any row is read.
      val _columnIndexOfPrimaryKey = getColumnIndexOrThrow(_stmt,"primaryKey")
      val _columnIndexOfAddressId = getColumnIndexOrThrow(_stmt,"addressId")
      val _columnIndexOfCityId = getColumnIndexOrThrow(_stmt,"cityId")
      val _columnIndexOfCityName = getColumnIndexOrThrow(_stmt,"cityName")
      val _columnIndexOfStreetName = getColumnIndexOrThrow(_stmt,"streetName")
      val _columnIndexOfStreetID = getColumnIndexOrThrow(_stmt,"streetID")
      val _columnIndexOfHouseNumber = getColumnIndexOrThrow(_stmt,"houseNumber")
      val _columnIndexOfAddressLat = getColumnIndexOrThrow(_stmt,"addressLat")
      val _columnIndexOfAddressLong = getColumnIndexOrThrow(_stmt,"addressLong")
      val _columnIndexOfLocationName = getColumnIndexOrThrow(_stmt,"locationName")
      val _columnIndexOfPhone1 = getColumnIndexOrThrow(_stmt,"phone1")
      // The column is named isCompanyAddress while the local drops the prefix; only the quoted
      // name has to match the table.
      val _columnIndexOfCompanyAddress = getColumnIndexOrThrow(_stmt,"isCompanyAddress")
      val _columnIndexOfEntrance = getColumnIndexOrThrow(_stmt,"entrance")
      val _columnIndexOfPhone2 = getColumnIndexOrThrow(_stmt,"phone2")
      val _columnIndexOfAddressCompanyId = getColumnIndexOrThrow(_stmt,"addressCompanyId")
      val _columnIndexOfAddressStringWithBreak =
          getColumnIndexOrThrow(_stmt,"addressStringWithBreak")
      val _columnIndexOfComments = getColumnIndexOrThrow(_stmt,"comments")
      val _columnIndexOfApartmentNumber = getColumnIndexOrThrow(_stmt,"apartmentNumber")
      val _columnIndexOfRestaurantListByAddressURL =
          getColumnIndexOrThrow(_stmt,"restaurantListByAddressURL")
      val _columnIndexOfAddressShortString =
          getColumnIndexOrThrow(_stmt,"addressShortString")
      val _columnIndexOfAddressString = getColumnIndexOrThrow(_stmt,"addressString")
      val _columnIndexOfAddressDisplayName =
          getColumnIndexOrThrow(_stmt,"addressDisplayName")
      val _columnIndexOfLocationType = getColumnIndexOrThrow(_stmt,"locationType")
      val _columnIndexOfNameOnDoor = getColumnIndexOrThrow(_stmt,"nameOnDoor")
      val _columnIndexOfResDeliversToAddress =
          getColumnIndexOrThrow(_stmt,"resDeliversToAddress")
      val _columnIndexOfIncompleteAddress = getColumnIndexOrThrow(_stmt,"incompleteAddress")
      val _columnIndexOfBigCity = getColumnIndexOrThrow(_stmt,"isBigCity")
      val _columnIndexOfFloor = getColumnIndexOrThrow(_stmt,"floor")
      val _columnIndexOfAddressNumber = getColumnIndexOrThrow(_stmt,"addressNumber")
      val _columnIndexOfLastUsed = getColumnIndexOrThrow(_stmt,"lastUsed")
      // Only one step is taken, so if several rows share this addressId, the first one SQLite
      // returns is used and the rest are ignored. The query has no ORDER BY, so the SQL does not
      // fix which row comes first.
      if (_stmt.step()) {
        val _result = UserAddress()
        val _tmpPrimaryKey: String?
        _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey)
        _result.primaryKey = _tmpPrimaryKey
        val _tmpAddressId: Int
        // Integers are read as Long and narrowed with toInt, which keeps the low 32 bits; a stored
        // 2147483648 would come back as -2147483648.
        _tmpAddressId = _stmt.getLong(_columnIndexOfAddressId).toInt()
        _result.addressId = _tmpAddressId
        val _tmpCityId: Int
        // Non-nullable numeric fields such as cityId are read without an isNull check, and SQLite
        // reads a NULL as 0 through an integer getter.
        _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
        _result.cityId = _tmpCityId
        // Nullable text columns all follow one pattern: isNull is checked first and null is kept,
        // otherwise getText supplies the string.
        val _tmpCityName: String?
        if (_stmt.isNull(_columnIndexOfCityName)) { _tmpCityName = null } else {
          _tmpCityName = _stmt.getText(_columnIndexOfCityName)
        }
        _result.cityName = _tmpCityName
        val _tmpStreetName: String?
        if (_stmt.isNull(_columnIndexOfStreetName)) { _tmpStreetName = null } else {
          _tmpStreetName = _stmt.getText(_columnIndexOfStreetName)
        }
        _result.streetName = _tmpStreetName
        val _tmpStreetID: Int
        _tmpStreetID = _stmt.getLong(_columnIndexOfStreetID).toInt()
        _result.streetID = _tmpStreetID
        val _tmpHouseNumber: String?
        if (_stmt.isNull(_columnIndexOfHouseNumber)) { _tmpHouseNumber = null } else {
          _tmpHouseNumber = _stmt.getText(_columnIndexOfHouseNumber)
        }
        _result.houseNumber = _tmpHouseNumber
        val _tmpAddressLat: Double
        // Coordinates are read as Double with no null check, so a NULL latitude or longitude
        // arrives as 0.0.
        _tmpAddressLat = _stmt.getDouble(_columnIndexOfAddressLat)
        _result.addressLat = _tmpAddressLat
        val _tmpAddressLong: Double
        _tmpAddressLong = _stmt.getDouble(_columnIndexOfAddressLong)
        _result.addressLong = _tmpAddressLong
        val _tmpLocationName: String?
        if (_stmt.isNull(_columnIndexOfLocationName)) { _tmpLocationName = null } else {
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
        }
        _result.locationName = _tmpLocationName
        val _tmpPhone1: String?
        if (_stmt.isNull(_columnIndexOfPhone1)) { _tmpPhone1 = null } else {
          _tmpPhone1 = _stmt.getText(_columnIndexOfPhone1)
        }
        _result.phone1 = _tmpPhone1
        val _tmpCompanyAddress: Boolean
        val _tmp_1: Int
        // Booleans are stored as integers: 0 maps to false and any other value maps to true, so 1
        // and 2 both give true.
        _tmp_1 = _stmt.getLong(_columnIndexOfCompanyAddress).toInt()
        _tmpCompanyAddress = _tmp_1 != 0
        _result.isCompanyAddress = _tmpCompanyAddress
        val _tmpEntrance: String?
        if (_stmt.isNull(_columnIndexOfEntrance)) { _tmpEntrance = null } else {
          _tmpEntrance = _stmt.getText(_columnIndexOfEntrance)
        }
        _result.entrance = _tmpEntrance
        val _tmpPhone2: String?
        if (_stmt.isNull(_columnIndexOfPhone2)) { _tmpPhone2 = null } else {
          _tmpPhone2 = _stmt.getText(_columnIndexOfPhone2)
        }
        _result.phone2 = _tmpPhone2
        val _tmpAddressCompanyId: Int?
        if (_stmt.isNull(_columnIndexOfAddressCompanyId)) { _tmpAddressCompanyId = null } else {
          // addressCompanyId is the one nullable Int. Checking isNull first keeps a NULL column as
          // null instead of the 0 that a plain getLong would yield.
          _tmpAddressCompanyId = _stmt.getLong(_columnIndexOfAddressCompanyId).toInt()
        }
        _result.addressCompanyId = _tmpAddressCompanyId
        val _tmpAddressStringWithBreak: String?
        if (_stmt.isNull(_columnIndexOfAddressStringWithBreak)) { _tmpAddressStringWithBreak = null
            } else {
          _tmpAddressStringWithBreak = _stmt.getText(_columnIndexOfAddressStringWithBreak)
        }
        _result.addressStringWithBreak = _tmpAddressStringWithBreak
        val _tmpComments: String?
        if (_stmt.isNull(_columnIndexOfComments)) { _tmpComments = null } else {
          _tmpComments = _stmt.getText(_columnIndexOfComments)
        }
        _result.comments = _tmpComments
        val _tmpApartmentNumber: String?
        if (_stmt.isNull(_columnIndexOfApartmentNumber)) { _tmpApartmentNumber = null } else {
          _tmpApartmentNumber = _stmt.getText(_columnIndexOfApartmentNumber)
        }
        _result.apartmentNumber = _tmpApartmentNumber
        val _tmpRestaurantListByAddressURL: String?
        if (_stmt.isNull(_columnIndexOfRestaurantListByAddressURL)) { _tmpRestaurantListByAddressURL =
            null } else {
          _tmpRestaurantListByAddressURL = _stmt.getText(_columnIndexOfRestaurantListByAddressURL)
        }
        _result.restaurantListByAddressURL = _tmpRestaurantListByAddressURL
        val _tmpAddressShortString: String?
        if (_stmt.isNull(_columnIndexOfAddressShortString)) { _tmpAddressShortString = null } else {
          _tmpAddressShortString = _stmt.getText(_columnIndexOfAddressShortString)
        }
        _result.addressShortString = _tmpAddressShortString
        val _tmpAddressString: String?
        if (_stmt.isNull(_columnIndexOfAddressString)) { _tmpAddressString = null } else {
          _tmpAddressString = _stmt.getText(_columnIndexOfAddressString)
        }
        _result.addressString = _tmpAddressString
        val _tmpAddressDisplayName: String?
        if (_stmt.isNull(_columnIndexOfAddressDisplayName)) { _tmpAddressDisplayName = null } else {
          _tmpAddressDisplayName = _stmt.getText(_columnIndexOfAddressDisplayName)
        }
        _result.addressDisplayName = _tmpAddressDisplayName
        val _tmpLocationType: String?
        if (_stmt.isNull(_columnIndexOfLocationType)) { _tmpLocationType = null } else {
          _tmpLocationType = _stmt.getText(_columnIndexOfLocationType)
        }
        _result.locationType = _tmpLocationType
        val _tmpNameOnDoor: String?
        if (_stmt.isNull(_columnIndexOfNameOnDoor)) { _tmpNameOnDoor = null } else {
          _tmpNameOnDoor = _stmt.getText(_columnIndexOfNameOnDoor)
        }
        _result.nameOnDoor = _tmpNameOnDoor
        val _tmpResDeliversToAddress: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfResDeliversToAddress).toInt()
        _tmpResDeliversToAddress = _tmp_2 != 0
        _result.resDeliversToAddress = _tmpResDeliversToAddress
        val _tmpIncompleteAddress: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIncompleteAddress).toInt()
        _tmpIncompleteAddress = _tmp_3 != 0
        _result.incompleteAddress = _tmpIncompleteAddress
        val _tmpBigCity: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfBigCity).toInt()
        _tmpBigCity = _tmp_4 != 0
        _result.isBigCity = _tmpBigCity
        val _tmpFloor: String?
        if (_stmt.isNull(_columnIndexOfFloor)) { _tmpFloor = null } else {
          _tmpFloor = _stmt.getText(_columnIndexOfFloor)
        }
        _result.floor = _tmpFloor
        val _tmpAddressNumber: Int
        _tmpAddressNumber = _stmt.getLong(_columnIndexOfAddressNumber).toInt()
        _result.addressNumber = _tmpAddressNumber
        val _tmpLastUsed: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfLastUsed).toInt()
        _tmpLastUsed = _tmp_5 != 0
        _result.lastUsed = _tmpLastUsed
        // By this point all 30 resolved columns have been copied onto the object, in the same
        // order as the index lookups.
        return _result
      } else {
        // No matching row, including an addressId absent from the table, gives null rather than an
        // exception.
        return null
      }
    } finally {
      // close is called on both return paths and also when anything above throws.
      _stmt.close()
    }
  }
}
