package balance

import android.os.Bundle
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

/**
 * Arguments of EnterBalanceToCreditFragment (written from it): the [moneyCard] whose balance goes into credit, and
 * whether the credit page was opened from the billing report. The keys are the ones the credit page's transfer
 * action writes (ActionAlvoraCreditManageFragmentToAlvoraCreditTransferBalanceFlow).
 */
data class BalanceArgs(val moneyCard: MobilePaymentMoneyCard, val fromReport: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BalanceArgs {
            bundle.classLoader = BalanceArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val moneyCard = bundle.getParcelable<MobilePaymentMoneyCard>("moneyCard")
                ?: throw IllegalArgumentException("Required argument \"moneyCard\" is missing")
            return BalanceArgs(moneyCard, bundle.getBoolean("is_from_report", false))
        }
    }
}
