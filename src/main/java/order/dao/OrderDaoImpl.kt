/*
 * Runs the order DAO against SQLite connections that the Room database lends to each call. Inserts
 * and updates go through two adapters built once in init; each pairs a fixed SQL statement with a
 * bind step that maps a DismissableOrder onto its placeholders. Every method hands its work to
 * performSuspending or performInTransactionSuspending as a lambda taking a connection. The lookup
 * passes true, false and writes pass false, true. deactivateOrder reuses the interface's default
 * body inside one transaction, so its read and update commit together.
 */
package order.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import order.model.DismissableOrder

public class OrderDaoImpl(
    `__db`: RoomDatabase,
) : OrderDao {
  private val `__db`: RoomDatabase

  private val `__insertAdapterOfDismissableOrder`: EntityInsertAdapter<DismissableOrder>

  private val `__updateAdapterOfDismissableOrder`: EntityDeleteOrUpdateAdapter<DismissableOrder>

  init {
    this.`__db` = `__db`
    this.`__insertAdapterOfDismissableOrder` = object : EntityInsertAdapter<DismissableOrder>() {
      // OR IGNORE makes a row that breaks a constraint get skipped instead of failing the call.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `order` (`orderId`,`isDismissed`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DismissableOrder) {
        statement.bindLong(1, entity.orderId.toLong())
        // SQLite has no boolean column type, so isDismissed is stored as 1 or 0.
        val _tmp: Int = if (entity.isDismissed) 1 else 0
        statement.bindLong(2, _tmp.toLong())
      }
    }
    this.`__updateAdapterOfDismissableOrder` = object : EntityDeleteOrUpdateAdapter<DismissableOrder>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `order` SET `orderId` = ?,`isDismissed` = ? WHERE `orderId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DismissableOrder) {
        statement.bindLong(1, entity.orderId.toLong())
        val _tmp: Int = if (entity.isDismissed) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        // The third placeholder feeds the WHERE clause, so each entity updates the row whose
        // orderId equals its own.
        statement.bindLong(3, entity.orderId.toLong())
      }
    }
  }

  public override suspend fun insertOrders(vararg orders: DismissableOrder): Unit =
      performSuspending(`__db`, false, true) { _connection ->
        `__insertAdapterOfDismissableOrder`.insert(_connection, orders)
      }

  /**
   * Runs the bound update once for each order passed.
   */
  public override suspend fun updateOrders(vararg orders: DismissableOrder): Unit =
      performSuspending(`__db`, false, true) { _connection ->
        `__updateAdapterOfDismissableOrder`.handleMultiple(_connection, orders)
      }

  public override suspend fun deleteAll() {
    val _methodBodyLambda: (SQLiteConnection) -> Unit = { _connection: SQLiteConnection ->
          val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `order`")
          try {
            // One step executes the delete; finally closes the statement even if the step throws.
            _stmt.step()
          } finally {
            _stmt.close()
          }
        }
    performSuspending(`__db`, false, true, _methodBodyLambda)
  }

  public override suspend fun findOrderById(orderId: Int): DismissableOrder? {
    val _methodBodyLambda: (SQLiteConnection) -> DismissableOrder? = { _connection: SQLiteConnection ->
          val _sql: String = "SELECT * FROM `order` WHERE orderId = ?"
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, orderId.toLong())
            // Column positions are resolved by name from the prepared statement and throw if
            // either column is absent.
            val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
            val _columnIndexOfIsDismissed: Int = getColumnIndexOrThrow(_stmt, "isDismissed")
            val _result: DismissableOrder?
            if (_stmt.step()) {
              val _tmpOrderId: Int
              _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
              val _tmpIsDismissed: Boolean
              val _tmp: Int
              _tmp = _stmt.getLong(_columnIndexOfIsDismissed).toInt()
              // Any non-zero stored value reads back as true.
              _tmpIsDismissed = _tmp != 0
              _result = DismissableOrder(_tmpOrderId, _tmpIsDismissed)
            } else {
              _result = null
            }
            _result
          } finally {
            _stmt.close()
          }
        }
    return performSuspending(`__db`, true, false, _methodBodyLambda)
  }

  public override suspend fun deactivateOrder(orderId: Int): Unit =
      performInTransactionSuspending(`__db`) {
        // Calls the interface's default body so the lookup and update share this transaction.
        super@OrderDaoImpl.deactivateOrder(orderId)
      }
}
