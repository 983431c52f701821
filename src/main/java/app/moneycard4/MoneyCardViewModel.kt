/*
 * Abstract contract for money card view models. Cards, rules, loading and card state are exposed
 * as StateLiveData, one-off events as a Flow, and navigation as a shared flow of UiState.
 * Subclasses supply the actions: selecting, noting and requesting cards, updating rules,
 * refreshing and submitting.
 */
package app.moneycard4

import androidx.lifecycle.ViewModel
import app.history.StateLiveData
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody
import app.flowstate.UiState
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import moneycard.otl.OTLPacket

abstract class MoneyCardViewModel : ViewModel() {
    abstract val cards: StateLiveData<OTLPacket>
    abstract val rules: StateLiveData<Any>
    abstract val events: Flow<MoneyCardEvent>
    abstract fun selectCard(cardId: String?)
    abstract fun updateCard(cardId: String?, note: String?)
    abstract fun updateRule(otlRule: OTLRuleBody)
    /**
     * The flow is returned as mutable, so callers can emit into it as well as collect from it.
     */
    abstract fun navigationEvents(): MutableSharedFlow<UiState<Unit>>
    abstract fun getLoadingState(): StateLiveData<List<MoneyCard>>
    abstract fun getCardState(): StateLiveData<Any>
    abstract fun refresh()
    /**
     * Only addressId is required; the card id and the creation state may be null.
     */
    abstract fun requestCard(cardId: String?, addressId: String, moneyCardCreationParam: RequestCardState?)
    abstract val state: MutableStateFlow<Boolean>
    abstract fun submit()
}
