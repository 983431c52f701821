package cardselection

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.flow.MutableStateFlow

/** The money cards that the credit page's card picker offers, and the card chosen there. */
object CardSelectionStore {
    val moneyCards = MutableStateFlow<List<MobilePaymentMoneyCard>>(emptyList())
    val selectedCard = MutableStateFlow<MobilePaymentMoneyCard?>(null)
}
