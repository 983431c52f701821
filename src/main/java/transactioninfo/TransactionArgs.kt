package transactioninfo

import android.os.Bundle
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.billing.models.Transaction

/**
 * Navigation arguments of TransactionInfoBottomSheet (a transaction with no order behind it, paid at
 * a restaurant's till): the transaction, under the key "transaction".
 */
data class TransactionArgs(val transaction: Transaction) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("transaction", transaction) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionArgs {
            bundle.classLoader = Transaction::class.java.classLoader
            @Suppress("DEPRECATION")
            val transaction = bundle.getParcelable<Transaction>("transaction")
                ?: throw IllegalArgumentException("Required argument \"transaction\" is missing or null.")
            return TransactionArgs(transaction)
        }
    }
}
