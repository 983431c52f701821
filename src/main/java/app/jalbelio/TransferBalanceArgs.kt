/*
 * Holds the transfer flow's arguments and turns them into, and back from, a Bundle under the keys
 * "moneyCard" and "is_from_report".
 */
package app.jalbelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import java.io.Serializable

/**
 * Arguments of the transfer-balance-to-credit flow: the [moneyCard] whose balance is moved into
 * credit, and whether the flow was opened from the billing report ([registeredToJ5Club]). The
 * keys are the ones ActionAlvoraCreditManageFragmentToAlvoraCreditTransferBalanceFlow writes.
 */
data class TransferBalanceArgs(
    val moneyCard: MobilePaymentMoneyCard,
    val registeredToJ5Club: Boolean = false,
) : NavArgs {

    /**
     * The keys must match the ones `fromBundle` reads, or the round trip loses the card.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("moneyCard", moneyCard)
        putBoolean("is_from_report", registeredToJ5Club)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferBalanceArgs {
            // Setting the class loader lets `getParcelable` rebuild the app's card class.
            bundle.classLoader = TransferBalanceArgs::class.java.classLoader
            if (!bundle.containsKey("moneyCard")) {
                throw IllegalArgumentException("Required argument \"moneyCard\" is missing and does not have an android:defaultValue")
            }
            // Picks how the card is read by the type's interfaces; a missing key and a null value
            // both throw IllegalArgumentException.
            val moneyCard = when {
                Parcelable::class.java.isAssignableFrom(MobilePaymentMoneyCard::class.java) ->
                    @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("moneyCard") as MobilePaymentMoneyCard?
                Serializable::class.java.isAssignableFrom(MobilePaymentMoneyCard::class.java) ->
                    @Suppress("DEPRECATION") bundle.getSerializable("moneyCard") as MobilePaymentMoneyCard?
                else -> throw UnsupportedOperationException(
                    MobilePaymentMoneyCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } ?: throw IllegalArgumentException("Argument \"moneyCard\" is marked as non-null but was passed a null value.")
            // A missing "is_from_report" defaults to false, matching the constructor default.
            val registeredToJ5Club = if (bundle.containsKey("is_from_report")) bundle.getBoolean("is_from_report") else false
            return TransferBalanceArgs(moneyCard, registeredToJ5Club)
        }
    }
}
