/*
 * Builds the navigation request that moves from the billing screen to the transaction-info screen,
 * carrying one OrderData under the "order_data" key. The navigation library reads actionId to
 * choose the destination and arguments to fill the target's bundle. equals and hashCode look only
 * at orderData, so two actions holding equal data count as the same.
 */
package app.billing.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.OrderData
import java.io.Serializable

class BillingToTransactionInfoAction(
    val orderData: OrderData
) : NavDirections {

    override val actionId = R.id.action_billingFragment_to_transactionInfoFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // A fresh Bundle is created on every read of arguments, so no two reads return the
            // same instance.
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type implementing both is stored with
            // putParcelable; a type implementing neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(OrderData::class.java)) {
                result.putParcelable("order_data", orderData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderData::class.java)) {
                result.putSerializable("order_data", orderData as Serializable)
            } else {
                throw UnsupportedOperationException(OrderData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null, other types and subclasses in one check.
        if (other?.javaClass != javaClass) return false

        other as BillingToTransactionInfoAction

        if (orderData != other.orderData) return false

        return true
    }

    override fun hashCode(): Int {
        return orderData.hashCode()
    }

    override fun toString() =
        "ActionBillingFragmentToTransactionInfoFragment(" +
                "orderData=$orderData" +
                ")"
}
