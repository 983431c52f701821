/*
 * Abstract contract for a credits screen view model: subclasses supply the state and shared flows
 * the UI reads, plus the action methods the UI calls. Several members are typed Any, so collectors
 * must check what they receive before using it.
 */
package billing.credit2

import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody
import com.alvora.tbapp.features.auto_credit.views.creditmanage.CreditManageAction
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class AlvoraCreditsViewModelBase : ViewModel() {

    abstract fun setLoading(loading: Boolean)

    /**
     * Typed Any, so any value can be stored here and readers cannot rely on one shape.
     */
    abstract val creditsState: MutableStateFlow<Any>

    abstract val moneyCardsState: MutableStateFlow<List<MobilePaymentMoneyCard>>

    /**
     * Exposed as a read-only Flow, unlike the mutable members, so callers can collect actions but
     * not push them.
     */
    abstract val moneyCardsFlow: Flow<CreditManageAction>

    abstract val creditBalance: MutableSharedFlow<Any>

    abstract val creditHistory: MutableSharedFlow<Any>

    abstract val showJalroTecInfo: MutableStateFlow<Any>

    abstract val showJalroTecError: MutableStateFlow<Any>

    abstract fun loadCredit(cardId: String, amount: Double)

    abstract fun refreshCredits()

    abstract fun onManuallyLoadCreditClicked(card: MobilePaymentMoneyCard)

    abstract fun subscribeJalroTec(body: JalroTecSubscriptionBody)

    abstract fun setShouldShowJalroTecInfoDialog(show: Boolean)

    abstract fun onJalroTecErrorDismissed()

    abstract fun setShouldShowJalroTecErrorDialog(show: Boolean)
}
