/*
 * Deletes every row of the user_address table with one statement and closes that statement
 * afterward.
 */
package app.db.useraddress

import androidx.sqlite.SQLiteConnection

class DeleteAllUserAddressesQuery : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection) {
    val _sql = "DELETE FROM user_address"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }
}
