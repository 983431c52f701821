package app.cashier

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.flow.Flow

/** Whether the cashier-mode spotlight should show. */
fun interface CashierSpotlightProvider {
    operator fun invoke(): Flow<Boolean>
}

/** Records whether the cashier-mode spotlight should show. */
fun interface CashierSpotlightSetter {
    suspend fun set(show: Boolean)
}

/** The user's money cards as last loaded. */
fun interface MoneyCardsSupplier {
    operator fun invoke(): List<MobilePaymentMoneyCard>
}
