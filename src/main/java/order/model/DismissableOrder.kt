package order.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An active order the user can dismiss from the home banners; stored in the `order` table so a
 * dismissed order stays hidden.
 */
@Entity(tableName = "order")
data class DismissableOrder(
    @PrimaryKey
    val orderId: Int,
    val isDismissed: Boolean
)
