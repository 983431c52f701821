/*
 * Holds the transaction-info screen's single navigation argument and rebuilds it from a Bundle.
 * fromBundle checks, in order, that the key is present, that OrderData can be stored in a Bundle,
 * and that the value is non-null, and it throws at the first check that fails.
 */
package app.billing.transactioninfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.billing.models.OrderData
import java.io.Serializable
import navigation.BundleUtils

data class TransactionInfoFragmentArgs(val orderData: OrderData) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionInfoFragmentArgs {
            // The key checked here must match the "order_data" key read below.
            if (!BundleUtils.hasArgument(
                  bundle,
                  "bundle",
                  TransactionInfoFragmentArgs::class.java,
                  "order_data",
                )
            ) {
                throw IllegalArgumentException(
                  "Required argument \"order_data\" is missing and does not have an " +
                    "android:defaultValue",
                )
            } else if (
                !Parcelable::class
                    .java
                    .isAssignableFrom(OrderData::class.java) &&
                !Serializable::class.java
                    .isAssignableFrom(OrderData::class.java)
            ) {
                // Reached only when OrderData implements neither Parcelable nor Serializable. That
                // is fixed by the type itself, so within one build this branch either always
                // throws or is never taken.
                throw UnsupportedOperationException(
                    OrderData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            } else {
                // Bundle.get returns null for an absent key or a stored null; the presence check
                // above leaves only the stored-null case. A value of another type throws
                // ClassCastException at the cast.
                val orderData = bundle.get("order_data") as OrderData?
                    ?: throw IllegalArgumentException(
                        "Argument \"order_data\" is marked as non-null but was passed a null value.",
                    )

                return TransactionInfoFragmentArgs(orderData = orderData)
            }
        }
    }
}
