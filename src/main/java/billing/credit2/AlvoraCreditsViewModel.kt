/*
 * Backs the credit screens: the money card list, loading a card's balance into credit, and the
 * JalroTec auto-credit subscription. Most actions launch a top-level job function in
 * viewModelScope and pass it this view model, so those jobs share its flows and end when the view
 * model is cleared. Repository results come back as Result2. They are mapped to ResultState in
 * creditsState or become one-shot events on the shared flows.
 */
package billing.credit2

import androidx.lifecycle.viewModelScope
import app.billing.repository.IBillingRepository
import app.flowstate.Result2
import app.flowstate.ResultState
import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody
import com.alvora.tbapp.features.auto_credit.views.creditmanage.CreditManageAction
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import jalrotec.IJalroTecRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import moneycards.MoneyCardsUseCase

/** Fetches the user's money cards (with their credit settings) from the backend. */
fun interface MoneyCardsFetcher {
    /**
     * Reports failure as Result2.Failed rather than by throwing.
     */
    suspend fun fetch(): Result2<List<MobilePaymentMoneyCard>>
}

/** The credit screens: the user's money cards, loading a card's balance into credit, the auto-credit subscription. */
class AlvoraCreditsViewModel(
    val moneyCardsUseCase: MoneyCardsUseCase,
    val cardsSource: MoneyCardsFetcher,
    private val billingRepository: IBillingRepository,
    private val jalroTecRepository: IJalroTecRepository,
) : AlvoraCreditsViewModelBase() {

    val loadingState = MutableStateFlow(false)
    override val moneyCardsState = MutableStateFlow<List<MobilePaymentMoneyCard>>(emptyList())
    override val creditsState = MutableStateFlow<Any>(ResultState.Idle)
    /**
     * A buffered channel lets senders go on without waiting for a collector. Through
     * receiveAsFlow, each event reaches only one collector.
     */
    val eventChannel = Channel<CreditManageAction>(Channel.BUFFERED)
    override val moneyCardsFlow = eventChannel.receiveAsFlow()
    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the value, and
     * with no subscriber the value is dropped.
     */
    val jalroTecErrorEvents = MutableSharedFlow<Any>()
    val jalroTecInfoEvents = MutableSharedFlow<Any>()
    /**
     * Exposes the error event flow itself under this name, not a copy.
     */
    override val creditBalance get() = jalroTecErrorEvents
    override val creditHistory get() = jalroTecInfoEvents
    override val showJalroTecInfo = MutableStateFlow<Any>(false)
    override val showJalroTecError = MutableStateFlow<Any>(false)

    init {
        // Starts the card collector once for each view model instance.
        viewModelScope.launch { moneyCardsCollectorJob(this@AlvoraCreditsViewModel) }
    }

    override fun setLoading(loading: Boolean) {
        // Each call launches a new fetch, so calls made close together can overlap.
        viewModelScope.launch { fetchMoneyCardsJob(this@AlvoraCreditsViewModel, loading) }
    }

    override fun refreshCredits() = setLoading(false)

    override fun loadCredit(cardId: String, amount: Double) {
        viewModelScope.launch {
            creditsState.value = ResultState.Loading
            // The card reload inside `also` runs before the assignment, so creditsState shows
            // Success only after that reload call returns. Failed keeps the repository's cause.
            creditsState.value = when (val result = billingRepository.loadAlvoraCredits(cardId, amount)) {
                is Result2.Success -> ResultState.Success(Unit).also { fetchMoneyCardsJob(this@AlvoraCreditsViewModel, false) }
                is Result2.Failed -> ResultState.Failed(result.cause)
            }
        }
    }

    override fun onManuallyLoadCreditClicked(card: MobilePaymentMoneyCard) {
        // A new transfer starts from no result; the last transfer's result is not this card's.
        creditsState.value = ResultState.Idle
        // The transfer job starts after creditsState has been reset to Idle.
        viewModelScope.launch { manualLoadCreditJob(this@AlvoraCreditsViewModel, card) }
    }

    /** A refused subscription shows the error dialog; an accepted one reloads the cards with their new setting. */
    override fun subscribeJalroTec(body: JalroTecSubscriptionBody) {
        viewModelScope.launch {
            // A Failed result emits on a flow with no replay, so the dialog event is lost if
            // nothing collects it at that moment.
            when (jalroTecRepository.jalroTecSubscription(body)) {
                is Result2.Success -> fetchMoneyCardsJob(this@AlvoraCreditsViewModel, false)
                is Result2.Failed -> jalroTecErrorEvents.emit(true)
            }
        }
    }

    override fun setShouldShowJalroTecInfoDialog(show: Boolean) {
        viewModelScope.launch { setJalroTecInfoDialogJob(this@AlvoraCreditsViewModel, show) }
    }

    override fun onJalroTecErrorDismissed() {
        viewModelScope.launch { setJalroTecErrorDialogJob(this@AlvoraCreditsViewModel) }
    }

    override fun setShouldShowJalroTecErrorDialog(show: Boolean) {
        // Set directly on the calling thread, unlike the info dialog setter, which launches a job.
        showJalroTecError.value = show
    }
}
