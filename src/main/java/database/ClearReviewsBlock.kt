package database

import androidx.sqlite.SQLiteConnection

/**
 * Removes every orders_reviews row; an empty table is not an error.
 */
class ClearReviewsBlock(private val kind: Int) : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection) {
    _connection.prepare("DELETE FROM orders_reviews").use { _stmt ->
      _stmt.step()
    }
  }
}
