/*
 * Reads every user_address row whose primaryKey contains an underscore, maps each row to a new
 * UserAddress and returns them in an ArrayList. Like the by-id lookup, it is a function of a
 * SQLiteConnection with no state of its own, and it has no parameters to bind. Column indices are
 * resolved by name once before the loop and reused for every row. For each row, all values are
 * first read into locals; only then is a UserAddress built and filled, so each list element is a
 * separate object. The statement is closed in a finally block whatever the outcome.
 */
package app.db.useraddress

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * The empty constructor means every instance behaves the same; the result depends only on the
 * table contents at the time of the call.
 */
internal class AllAddressesQuery() : Function1<SQLiteConnection, ArrayList<UserAddress>> {
  override fun invoke(_connection: SQLiteConnection): ArrayList<UserAddress> {
    // The doubled backslash in the Kotlin literal reaches SQL as a single backslash, and ESCAPE
    // names it as the escape character, so the following underscore is literal rather than LIKE's
    // one-character wildcard. So 'a_1' matches while 'a1' does not; without the escape, '%_%'
    // would match any primaryKey at least one character long. A NULL primaryKey never matches.
    val _stmt = _connection.prepare("SELECT * FROM  user_address WHERE primaryKey LIKE '%\\_%' ESCAPE '\\'")
    // The try starts right after prepare, so the statement is closed even if a column lookup below
    // throws.
    try {
      // Lookups happen once per call, not once per row. getColumnIndexOrThrow fails if the name is
      // absent from SELECT *, so renaming a table column means renaming the string here too.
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
      // With no matching rows, the loop body never runs and this empty list is returned, never
      // null.
      val _result = ArrayList<UserAddress>()
      // Each step advances one row; rows arrive in whatever order SQLite yields, since the query
      // has no ORDER BY.
      while (_stmt.step()) {
        // Declared without a value and assigned once, after every column of the row has been read.
        val _criteria1: UserAddress
        val _tmpPrimaryKey: String?
        _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey)
        val _tmpAddressId: Int
        // toInt keeps the low 32 bits of the stored Long, so values beyond the Int range wrap; for
        // example, 4294967297 becomes 1.
        _tmpAddressId = _stmt.getLong(_columnIndexOfAddressId).toInt()
        val _tmpCityId: Int
        _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
        val _tmpCityName: String?
        if (_stmt.isNull(_columnIndexOfCityName)) { _tmpCityName = null } else {
          _tmpCityName = _stmt.getText(_columnIndexOfCityName)
        }
        val _tmpStreetName: String?
        if (_stmt.isNull(_columnIndexOfStreetName)) { _tmpStreetName = null } else {
          _tmpStreetName = _stmt.getText(_columnIndexOfStreetName)
        }
        val _tmpStreetID: Int
        _tmpStreetID = _stmt.getLong(_columnIndexOfStreetID).toInt()
        val _tmpHouseNumber: String?
        if (_stmt.isNull(_columnIndexOfHouseNumber)) { _tmpHouseNumber = null } else {
          _tmpHouseNumber = _stmt.getText(_columnIndexOfHouseNumber)
        }
        val _tmpAddressLat: Double
        // Coordinates and the non-nullable Ints skip isNull, and SQLite reads a NULL as 0 or 0.0
        // through these getters.
        _tmpAddressLat = _stmt.getDouble(_columnIndexOfAddressLat)
        val _tmpAddressLong: Double
        _tmpAddressLong = _stmt.getDouble(_columnIndexOfAddressLong)
        val _tmpLocationName: String?
        if (_stmt.isNull(_columnIndexOfLocationName)) { _tmpLocationName = null } else {
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
        }
        val _tmpPhone1: String?
        if (_stmt.isNull(_columnIndexOfPhone1)) { _tmpPhone1 = null } else {
          _tmpPhone1 = _stmt.getText(_columnIndexOfPhone1)
        }
        val _tmpCompanyAddress: Boolean
        // Integer flags become Boolean by comparing with 0, so a stored 1 or any other nonzero
        // value gives true.
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfCompanyAddress).toInt()
        _tmpCompanyAddress = _tmp != 0
        val _tmpEntrance: String?
        if (_stmt.isNull(_columnIndexOfEntrance)) { _tmpEntrance = null } else {
          _tmpEntrance = _stmt.getText(_columnIndexOfEntrance)
        }
        val _tmpPhone2: String?
        if (_stmt.isNull(_columnIndexOfPhone2)) { _tmpPhone2 = null } else {
          _tmpPhone2 = _stmt.getText(_columnIndexOfPhone2)
        }
        val _tmpAddressCompanyId: Int?
        if (_stmt.isNull(_columnIndexOfAddressCompanyId)) { _tmpAddressCompanyId = null } else {
          _tmpAddressCompanyId = _stmt.getLong(_columnIndexOfAddressCompanyId).toInt()
        }
        val _tmpAddressStringWithBreak: String?
        if (_stmt.isNull(_columnIndexOfAddressStringWithBreak)) { _tmpAddressStringWithBreak = null
            } else {
          _tmpAddressStringWithBreak = _stmt.getText(_columnIndexOfAddressStringWithBreak)
        }
        val _tmpComments: String?
        if (_stmt.isNull(_columnIndexOfComments)) { _tmpComments = null } else {
          _tmpComments = _stmt.getText(_columnIndexOfComments)
        }
        val _tmpApartmentNumber: String?
        if (_stmt.isNull(_columnIndexOfApartmentNumber)) { _tmpApartmentNumber = null } else {
          _tmpApartmentNumber = _stmt.getText(_columnIndexOfApartmentNumber)
        }
        val _tmpRestaurantListByAddressURL: String?
        if (_stmt.isNull(_columnIndexOfRestaurantListByAddressURL)) { _tmpRestaurantListByAddressURL =
            null } else {
          _tmpRestaurantListByAddressURL = _stmt.getText(_columnIndexOfRestaurantListByAddressURL)
        }
        val _tmpAddressShortString: String?
        if (_stmt.isNull(_columnIndexOfAddressShortString)) { _tmpAddressShortString = null } else {
          _tmpAddressShortString = _stmt.getText(_columnIndexOfAddressShortString)
        }
        val _tmpAddressString: String?
        if (_stmt.isNull(_columnIndexOfAddressString)) { _tmpAddressString = null } else {
          _tmpAddressString = _stmt.getText(_columnIndexOfAddressString)
        }
        val _tmpAddressDisplayName: String?
        if (_stmt.isNull(_columnIndexOfAddressDisplayName)) { _tmpAddressDisplayName = null } else {
          _tmpAddressDisplayName = _stmt.getText(_columnIndexOfAddressDisplayName)
        }
        val _tmpLocationType: String?
        if (_stmt.isNull(_columnIndexOfLocationType)) { _tmpLocationType = null } else {
          _tmpLocationType = _stmt.getText(_columnIndexOfLocationType)
        }
        val _tmpNameOnDoor: String?
        if (_stmt.isNull(_columnIndexOfNameOnDoor)) { _tmpNameOnDoor = null } else {
          _tmpNameOnDoor = _stmt.getText(_columnIndexOfNameOnDoor)
        }
        val _tmpResDeliversToAddress: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfResDeliversToAddress).toInt()
        _tmpResDeliversToAddress = _tmp_1 != 0
        val _tmpIncompleteAddress: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIncompleteAddress).toInt()
        _tmpIncompleteAddress = _tmp_2 != 0
        val _tmpBigCity: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfBigCity).toInt()
        _tmpBigCity = _tmp_3 != 0
        val _tmpFloor: String?
        if (_stmt.isNull(_columnIndexOfFloor)) { _tmpFloor = null } else {
          _tmpFloor = _stmt.getText(_columnIndexOfFloor)
        }
        val _tmpAddressNumber: Int
        _tmpAddressNumber = _stmt.getLong(_columnIndexOfAddressNumber).toInt()
        val _tmpLastUsed: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfLastUsed).toInt()
        _tmpLastUsed = _tmp_4 != 0
        // A fresh UserAddress is built per row, so changing one list element leaves the others
        // untouched.
        _criteria1 =
            UserAddress()
        // Every one of the 30 values read above is assigned here, in the same order as the index
        // lookups.
        _criteria1.primaryKey = _tmpPrimaryKey
        _criteria1.addressId = _tmpAddressId
        _criteria1.cityId = _tmpCityId
        _criteria1.cityName = _tmpCityName
        _criteria1.streetName = _tmpStreetName
        _criteria1.streetID = _tmpStreetID
        _criteria1.houseNumber = _tmpHouseNumber
        _criteria1.addressLat = _tmpAddressLat
        _criteria1.addressLong = _tmpAddressLong
        _criteria1.locationName = _tmpLocationName
        _criteria1.phone1 = _tmpPhone1
        _criteria1.isCompanyAddress = _tmpCompanyAddress
        _criteria1.entrance = _tmpEntrance
        _criteria1.phone2 = _tmpPhone2
        _criteria1.addressCompanyId = _tmpAddressCompanyId
        _criteria1.addressStringWithBreak = _tmpAddressStringWithBreak
        _criteria1.comments = _tmpComments
        _criteria1.apartmentNumber = _tmpApartmentNumber
        _criteria1.restaurantListByAddressURL = _tmpRestaurantListByAddressURL
        _criteria1.addressShortString = _tmpAddressShortString
        _criteria1.addressString = _tmpAddressString
        _criteria1.addressDisplayName = _tmpAddressDisplayName
        _criteria1.locationType = _tmpLocationType
        _criteria1.nameOnDoor = _tmpNameOnDoor
        _criteria1.resDeliversToAddress = _tmpResDeliversToAddress
        _criteria1.incompleteAddress = _tmpIncompleteAddress
        _criteria1.isBigCity = _tmpBigCity
        _criteria1.floor = _tmpFloor
        _criteria1.addressNumber = _tmpAddressNumber
        _criteria1.lastUsed = _tmpLastUsed
        // Rows are appended in the order they were stepped, so the list keeps SQLite's row order.
        _result.add(_criteria1)
      }
      // The list is returned from inside the try, so the finally still closes the statement before
      // the caller gets it.
      return _result
    } finally {
      // Also runs when a getter throws mid-loop, in which case the partial list is lost along with
      // the exception.
      _stmt.close()
    }
  }
}
