package app.moneycard4

import androidx.lifecycle.ViewModel
import app.history.StateLiveData
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody
import lf0.e1_2
import lf0.f_2
import lf0.p1_2

/**
 * Contract for the money card screen; subclasses supply the live data and actions.
 */
abstract class MoneyCardViewModel : ViewModel() {
    abstract val cards: StateLiveData
    abstract val rules: StateLiveData
    /**
     * Emits MoneyCardEvent values, apart from the cards and rules state.
     */
    abstract val events: f_2<MoneyCardEvent>
    abstract fun selectCard(cardId: String)
    abstract fun updateCard(cardId: String, creditCardToken: String)
    abstract fun updateRule(ruleBody: OTLRuleBody)
    abstract fun navigationEvents(): e1_2
    abstract fun getLoadingState(): StateLiveData
    abstract fun getCardState(): StateLiveData
    abstract fun refresh()
    abstract fun requestCard(cardId: String, screenName: String, requestCardState: RequestCardState)
    abstract val state: p1_2
    abstract fun submit()
}
