/*
 * Inserts the whole addresses array in a single insertAdapter call on whatever connection it is
 * invoked with, returning Unit.
 */
package app.db.useraddress

import androidx.sqlite.SQLiteConnection
import com.alvora.tbapp.features.location.models.user.UserAddress

internal class InsertAddressesTransaction(
  val addressDao: UserAddressDao,
  val addresses: Array<out UserAddress>
) : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection) {
    addressDao.insertAdapter.insert(_connection, addresses)
  }
}
