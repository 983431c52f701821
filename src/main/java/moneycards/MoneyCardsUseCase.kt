package moneycards

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.flow.Flow

/** Gives the user's money cards; the flow emits again whenever the cards are reloaded. */
fun interface MoneyCardsUseCase {

    operator fun invoke(): Flow<List<MobilePaymentMoneyCard>>
}
