/*
 * Reads the user_address row with the lowest addressId and turns it into a UserAddress, or returns
 * null when the table is empty. The invoke method prepares one SELECT, finds the position of every
 * mapped column by name, steps once, and copies each column into a local. It then fills a newly
 * constructed UserAddress through its setters. Nullable text columns are checked with isNull
 * before they are read, and integer flags are decoded from their stored numbers. The statement is
 * opened and closed inside use, so no state outlives a call, and each call runs on the connection
 * it is given.
 */
package app.db.useraddress

import androidx.sqlite.SQLiteConnection
import com.alvora.tbapp.features.location.models.user.UserAddress
import androidx.room.util.getColumnIndexOrThrow

/**
 * Implements Function1, so an instance can be passed wherever a function from a connection to an
 * optional address is expected; it holds no fields, so one instance can be reused for any number
 * of calls.
 */
class FirstUserAddressQuery : Function1<SQLiteConnection, UserAddress?> {
  override fun invoke(_connection: SQLiteConnection): UserAddress? {
    // Ascending order plus LIMIT 1 picks the smallest addressId: with rows whose addressId is 7, 3
    // and 12, the row with 3 is returned.
    val _sql = "SELECT * FROM user_address ORDER BY addressId ASC LIMIT 1"
    // use closes the prepared statement whether the block returns normally or throws, and the
    // block's value, the address or null built below, becomes the method's result.
    return _connection.prepare(_sql).use { _stmt ->
      // Column index of each mapped field in the result row
      val _columnIndexOfPrimaryKey = getColumnIndexOrThrow(_stmt, "primaryKey")
      // Each lookup throws if the result has no column by that name, so a renamed or dropped
      // column fails here, before any row is read, rather than producing a wrong value.
      val _columnIndexOfAddressId = getColumnIndexOrThrow(_stmt, "addressId")
      val _columnIndexOfCityId = getColumnIndexOrThrow(_stmt, "cityId")
      val _columnIndexOfCityName = getColumnIndexOrThrow(_stmt, "cityName")
      val _columnIndexOfStreetName = getColumnIndexOrThrow(_stmt, "streetName")
      val _columnIndexOfStreetID = getColumnIndexOrThrow(_stmt, "streetID")
      val _columnIndexOfHouseNumber = getColumnIndexOrThrow(_stmt, "houseNumber")
      val _columnIndexOfAddressLat = getColumnIndexOrThrow(_stmt, "addressLat")
      val _columnIndexOfAddressLong = getColumnIndexOrThrow(_stmt, "addressLong")
      val _columnIndexOfLocationName = getColumnIndexOrThrow(_stmt, "locationName")
      val _columnIndexOfPhone1 = getColumnIndexOrThrow(_stmt, "phone1")
      val _columnIndexOfIsCompanyAddress = getColumnIndexOrThrow(_stmt, "isCompanyAddress")
      val _columnIndexOfEntrance = getColumnIndexOrThrow(_stmt, "entrance")
      val _columnIndexOfPhone2 = getColumnIndexOrThrow(_stmt, "phone2")
      val _columnIndexOfAddressCompanyId = getColumnIndexOrThrow(_stmt, "addressCompanyId")
      val _columnIndexOfAddressStringWithBreak = getColumnIndexOrThrow(_stmt, "addressStringWithBreak")
      val _columnIndexOfComments = getColumnIndexOrThrow(_stmt, "comments")
      val _columnIndexOfApartmentNumber = getColumnIndexOrThrow(_stmt, "apartmentNumber")
      val _columnIndexOfRestaurantListByAddressURL = getColumnIndexOrThrow(_stmt, "restaurantListByAddressURL")
      val _columnIndexOfAddressShortString = getColumnIndexOrThrow(_stmt, "addressShortString")
      val _columnIndexOfAddressString = getColumnIndexOrThrow(_stmt, "addressString")
      val _columnIndexOfAddressDisplayName = getColumnIndexOrThrow(_stmt, "addressDisplayName")
      val _columnIndexOfLocationType = getColumnIndexOrThrow(_stmt, "locationType")
      val _columnIndexOfNameOnDoor = getColumnIndexOrThrow(_stmt, "nameOnDoor")
      val _columnIndexOfResDeliversToAddress = getColumnIndexOrThrow(_stmt, "resDeliversToAddress")
      val _columnIndexOfIncompleteAddress = getColumnIndexOrThrow(_stmt, "incompleteAddress")
      val _columnIndexOfIsBigCity = getColumnIndexOrThrow(_stmt, "isBigCity")
      val _columnIndexOfFloor = getColumnIndexOrThrow(_stmt, "floor")
      val _columnIndexOfAddressNumber = getColumnIndexOrThrow(_stmt, "addressNumber")
      val _columnIndexOfLastUsed = getColumnIndexOrThrow(_stmt, "lastUsed")
      // step returns true only when a row is available; LIMIT 1 allows at most one row, so one
      // step is enough, and false means the table has no rows.
      val _result: UserAddress? = if (_stmt.step()) {
        val _tmpPrimaryKey: String
        // The primary key is a non-null String, so it is read directly without the isNull check
        // used for the optional text columns.
        _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey)
        val _tmpAddressId: Int
        // Integer columns come back as Long and are narrowed with toInt, which keeps only the low
        // 32 bits: a stored 4294967297 would become 1.
        _tmpAddressId = _stmt.getLong(_columnIndexOfAddressId).toInt()
        val _tmpCityId: Int
        _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
        // Every nullable text column follows the same pattern: test isNull first and store null,
        // otherwise read the text, so a SQL NULL becomes a Kotlin null instead of being read as
        // text.
        val _tmpCityName: String?
        if (_stmt.isNull(_columnIndexOfCityName)) {
          _tmpCityName = null
        } else {
          _tmpCityName = _stmt.getText(_columnIndexOfCityName)
        }
        val _tmpStreetName: String?
        if (_stmt.isNull(_columnIndexOfStreetName)) {
          _tmpStreetName = null
        } else {
          _tmpStreetName = _stmt.getText(_columnIndexOfStreetName)
        }
        val _tmpStreetID: Int
        _tmpStreetID = _stmt.getLong(_columnIndexOfStreetID).toInt()
        val _tmpHouseNumber: String?
        if (_stmt.isNull(_columnIndexOfHouseNumber)) {
          _tmpHouseNumber = null
        } else {
          _tmpHouseNumber = _stmt.getText(_columnIndexOfHouseNumber)
        }
        val _tmpAddressLat: Double
        // Latitude and longitude are non-null Doubles and are read without a null check.
        _tmpAddressLat = _stmt.getDouble(_columnIndexOfAddressLat)
        val _tmpAddressLong: Double
        _tmpAddressLong = _stmt.getDouble(_columnIndexOfAddressLong)
        val _tmpLocationName: String?
        if (_stmt.isNull(_columnIndexOfLocationName)) {
          _tmpLocationName = null
        } else {
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
        }
        val _tmpPhone1: String?
        if (_stmt.isNull(_columnIndexOfPhone1)) {
          _tmpPhone1 = null
        } else {
          _tmpPhone1 = _stmt.getText(_columnIndexOfPhone1)
        }
        val _tmpIsCompanyAddress: Boolean
        // Booleans are stored as integers and decoded as nonzero means true: a stored 0 gives
        // false, while 1 or 2 both give true.
        _tmpIsCompanyAddress = _stmt.getLong(_columnIndexOfIsCompanyAddress).toInt() != 0
        val _tmpEntrance: String?
        if (_stmt.isNull(_columnIndexOfEntrance)) {
          _tmpEntrance = null
        } else {
          _tmpEntrance = _stmt.getText(_columnIndexOfEntrance)
        }
        val _tmpPhone2: String?
        if (_stmt.isNull(_columnIndexOfPhone2)) {
          _tmpPhone2 = null
        } else {
          _tmpPhone2 = _stmt.getText(_columnIndexOfPhone2)
        }
        // addressCompanyId is the only integer field here that may be null, so unlike cityId or
        // streetID it gets an isNull check before getLong.
        val _tmpAddressCompanyId: Int?
        if (_stmt.isNull(_columnIndexOfAddressCompanyId)) {
          _tmpAddressCompanyId = null
        } else {
          _tmpAddressCompanyId = _stmt.getLong(_columnIndexOfAddressCompanyId).toInt()
        }
        val _tmpAddressStringWithBreak: String?
        if (_stmt.isNull(_columnIndexOfAddressStringWithBreak)) {
          _tmpAddressStringWithBreak = null
        } else {
          _tmpAddressStringWithBreak = _stmt.getText(_columnIndexOfAddressStringWithBreak)
        }
        val _tmpComments: String?
        if (_stmt.isNull(_columnIndexOfComments)) {
          _tmpComments = null
        } else {
          _tmpComments = _stmt.getText(_columnIndexOfComments)
        }
        val _tmpApartmentNumber: String?
        if (_stmt.isNull(_columnIndexOfApartmentNumber)) {
          _tmpApartmentNumber = null
        } else {
          _tmpApartmentNumber = _stmt.getText(_columnIndexOfApartmentNumber)
        }
        val _tmpRestaurantListByAddressURL: String?
        if (_stmt.isNull(_columnIndexOfRestaurantListByAddressURL)) {
          _tmpRestaurantListByAddressURL = null
        } else {
          _tmpRestaurantListByAddressURL = _stmt.getText(_columnIndexOfRestaurantListByAddressURL)
        }
        val _tmpAddressShortString: String?
        if (_stmt.isNull(_columnIndexOfAddressShortString)) {
          _tmpAddressShortString = null
        } else {
          _tmpAddressShortString = _stmt.getText(_columnIndexOfAddressShortString)
        }
        val _tmpAddressString: String?
        if (_stmt.isNull(_columnIndexOfAddressString)) {
          _tmpAddressString = null
        } else {
          _tmpAddressString = _stmt.getText(_columnIndexOfAddressString)
        }
        val _tmpAddressDisplayName: String?
        if (_stmt.isNull(_columnIndexOfAddressDisplayName)) {
          _tmpAddressDisplayName = null
        } else {
          _tmpAddressDisplayName = _stmt.getText(_columnIndexOfAddressDisplayName)
        }
        val _tmpLocationType: String?
        if (_stmt.isNull(_columnIndexOfLocationType)) {
          _tmpLocationType = null
        } else {
          _tmpLocationType = _stmt.getText(_columnIndexOfLocationType)
        }
        val _tmpNameOnDoor: String?
        if (_stmt.isNull(_columnIndexOfNameOnDoor)) {
          _tmpNameOnDoor = null
        } else {
          _tmpNameOnDoor = _stmt.getText(_columnIndexOfNameOnDoor)
        }
        val _tmpResDeliversToAddress: Boolean
        _tmpResDeliversToAddress = _stmt.getLong(_columnIndexOfResDeliversToAddress).toInt() != 0
        val _tmpIncompleteAddress: Boolean
        _tmpIncompleteAddress = _stmt.getLong(_columnIndexOfIncompleteAddress).toInt() != 0
        val _tmpBigCity: Boolean
        // The isBigCity column is read into a local named _tmpBigCity, which is assigned to the
        // isBigCity property below.
        _tmpBigCity = _stmt.getLong(_columnIndexOfIsBigCity).toInt() != 0
        val _tmpFloor: String?
        if (_stmt.isNull(_columnIndexOfFloor)) {
          _tmpFloor = null
        } else {
          _tmpFloor = _stmt.getText(_columnIndexOfFloor)
        }
        val _tmpAddressNumber: Int
        _tmpAddressNumber = _stmt.getLong(_columnIndexOfAddressNumber).toInt()
        val _tmpLastUsed: Boolean
        _tmpLastUsed = _stmt.getLong(_columnIndexOfLastUsed).toInt() != 0
        // The address is built with the no-argument constructor and filled field by field, so
        // every mapped column needs a settable property on UserAddress.
        val _tmpAddress = UserAddress()
        _tmpAddress.primaryKey = _tmpPrimaryKey
        _tmpAddress.addressId = _tmpAddressId
        _tmpAddress.cityId = _tmpCityId
        _tmpAddress.cityName = _tmpCityName
        _tmpAddress.streetName = _tmpStreetName
        _tmpAddress.streetID = _tmpStreetID
        _tmpAddress.houseNumber = _tmpHouseNumber
        _tmpAddress.addressLat = _tmpAddressLat
        _tmpAddress.addressLong = _tmpAddressLong
        _tmpAddress.locationName = _tmpLocationName
        _tmpAddress.phone1 = _tmpPhone1
        _tmpAddress.isCompanyAddress = _tmpIsCompanyAddress
        _tmpAddress.entrance = _tmpEntrance
        _tmpAddress.phone2 = _tmpPhone2
        _tmpAddress.addressCompanyId = _tmpAddressCompanyId
        _tmpAddress.addressStringWithBreak = _tmpAddressStringWithBreak
        _tmpAddress.comments = _tmpComments
        _tmpAddress.apartmentNumber = _tmpApartmentNumber
        _tmpAddress.restaurantListByAddressURL = _tmpRestaurantListByAddressURL
        _tmpAddress.addressShortString = _tmpAddressShortString
        _tmpAddress.addressString = _tmpAddressString
        _tmpAddress.addressDisplayName = _tmpAddressDisplayName
        _tmpAddress.locationType = _tmpLocationType
        _tmpAddress.nameOnDoor = _tmpNameOnDoor
        _tmpAddress.resDeliversToAddress = _tmpResDeliversToAddress
        _tmpAddress.incompleteAddress = _tmpIncompleteAddress
        _tmpAddress.isBigCity = _tmpBigCity
        _tmpAddress.floor = _tmpFloor
        _tmpAddress.addressNumber = _tmpAddressNumber
        _tmpAddress.lastUsed = _tmpLastUsed
        // The filled object is the value of the if branch and becomes _result.
        _tmpAddress
      } else {
        // No row means the table is empty, and the caller gets null, not an exception.
        null
      }
      _result
    }
  }
}
