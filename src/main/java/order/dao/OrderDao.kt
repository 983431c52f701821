/*
 * Room access to the order table: lookup by id, insert that skips conflicting rows, update,
 * delete-all, and a deactivation that reads an order and writes it back dismissed.
 */
package order.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import order.model.DismissableOrder

@Dao
interface OrderDao {

    @Query("SELECT * FROM `order` WHERE orderId = :orderId")
    suspend fun findOrderById(orderId: Int): DismissableOrder?

    @Transaction
    suspend fun deactivateOrder(orderId: Int) {
        val order = findOrderById(orderId)
        // A missing order is silently left alone; otherwise the row is rebuilt with isDismissed
        // set to true.
        order?.let {
            val updatedOrder = DismissableOrder(it.orderId, true)
            updateOrders(updatedOrder)
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrders(vararg orders: DismissableOrder)

    @Update
    suspend fun updateOrders(vararg orders: DismissableOrder)

    @Query("DELETE FROM `order`")
    suspend fun deleteAll()
}
