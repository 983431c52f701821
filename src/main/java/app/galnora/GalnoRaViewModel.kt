/*
 * Loads a list of money cards and fetches a code with its remaining seconds for a chosen card,
 * exposing both as state flows and reporting user actions to analytics. On creation it marks the
 * list as loading, runs the spotlight use case with a stored preference flag, and collects a
 * provider flow. It re-emits every Boolean from that flow as an event, and a false value starts
 * collecting the card source. Choosing a card stores its id, sets the code state to Loading and
 * requests a token, and refresh repeats that request for the stored id.
 */
package app.galnora

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.galnora.analytics.CashierAnalytics
import app.galnora.usecases.MoneyCardsProvider
import moneycards.MoneyCardsUseCase
import app.galnora.usecases.SpotlightUseCase
import app.galnora.usecases.TokenUseCase
import app.flowstate.ErrorCause
import app.flowstate.ResultState
import app.flowstate.Result2 as UseCaseResult
import billing.credit.CreditAnalytics
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateSource
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GalnoRaViewModel(
    val cardsSource: MoneyCardsUseCase,
    val tokenUseCase: TokenUseCase,
    private val analytics: CashierAnalytics,
    private val spotlightUseCase: SpotlightUseCase,
    val moneyCardsProvider: MoneyCardsProvider,
    private val helper: CreditAnalytics,
    private val preferences: SharedPreferences
) : MobilePaymentAnalyticsViewModel() {

    /**
     * Starts from a default CardListResult, and init sets isLoading to true until the first card
     * list arrives.
     */
    private val moneyCardsState = MutableStateFlow(CardListResult())
    override val loadingState: MutableStateFlow<CardListResult>
        get() = moneyCardsState
    /**
     * Idle until a card is chosen, then Loading, then Success or Failed for each request.
     */
    private val tokenState = MutableStateFlow<ResultState<CodeResult>>(ResultState.Idle)

    override val errorState get() = tokenState

    /**
     * Has no replay, so values emitted while nothing collects are lost.
     */
    private val eventsFlow = MutableSharedFlow<Boolean>()
    override val events: MutableSharedFlow<Boolean> = eventsFlow

    init {
        // Set before launching, so loading shows before any coroutine runs.
        moneyCardsState.update { previousValue ->
            previousValue.copy(isLoading = true)
        }
        viewModelScope.launch {
            launch {
                // Defaults to true when the key has never been written.
                val isNewUser = preferences.getBoolean("should_show_cashier_spotlight", true)
                spotlightUseCase(isNewUser = isNewUser)
            }
            launch {
                moneyCardsProvider().collect { flow ->
                    eventsFlow.emit(flow)
                    if (flow) {
                        // Ends handling of this value only; the outer collection keeps waiting for
                        // the next one.
                        return@collect
                    } else {
                        // This collection suspends the provider's collector, so later provider
                        // values are not handled until the card flow completes.
                        cardsSource().collect { newCardList ->
                            moneyCardsState.update {
                                // Example: [A, B(credit), C(credit)] gives alvoraCredit [B, C] and
                                // others [A], so cards become [B, A] and C is left out.
                                val (alvoraCredit, others) = newCardList.partition {
                                    it.isAlvoRaCredit
                                }
                                it.copy(
                                    cards = listOfNotNull(alvoraCredit.firstOrNull()) + others,
                                    isLoading = false
                                )
                            }
                        }
                    }
                }

            }
        }
        // Runs once at creation, right after the coroutines are launched and without waiting for
        // them.
        trackGenerate(GenerateSource.USER_GENERATED, GenerateType.MOBILE_PAYMENT_CLICK)
    }

    /** The card whose code was last asked for; a reset asks for its code again. */
    private var lastCardId = ""

    override fun setCardName(moneyCardId: String) {
        // Stored before the empty check, so an empty id is remembered too, and refresh then skips
        // the request.
        lastCardId = moneyCardId
        // An empty id leaves the state at Loading, because no request follows.
        tokenState.update { ResultState.Loading }
        if (moneyCardId.isEmpty()) {
            return
        }

        // Calls can overlap, and whichever request finishes last sets tokenState.
        viewModelScope.launch {
            when (val tokenResult = tokenUseCase(moneyCardId = moneyCardId)) {
                is UseCaseResult.Failed -> {
                    println("getMobilePaymentTokenUseCaseFailed")
                    tokenState.update { ResultState.Failed(ErrorCause(tokenResult.cause.message)) }
                }

                is UseCaseResult.Success -> {
                    val mobilePaymentReadableTokenResponse = tokenResult.data
                    tokenState.update {
                        ResultState.Success(
                            CodeResult(
                                code = mobilePaymentReadableTokenResponse.code,
                                seconds = mobilePaymentReadableTokenResponse.seconds
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only sends analytics and leaves tokenState untouched.
     */
    override fun clearErrors() {
        viewModelScope.launch {
            analytics.trackCardSwitched()
            trackGenerate(GenerateSource.USER_GENERATED, GenerateType.SWITCHED_CARD)
        }
    }

    override fun trackGenerate(generateSource: GenerateSource, generateType: GenerateType) {
        analytics.trackGenerate(source = generateSource, generateType = generateType)
    }

    /**
     * Only records the event, and every call meeting the condition records it again.
     */
    override fun trackCodeState(secondsLeft: Int, error: Boolean, showAddBalance: Boolean, code: String) {
        // A shown code whose countdown ran out is generated again automatically.
        if (secondsLeft == 0 && !error && !showAddBalance && code.isNotEmpty()) trackGenerate(GenerateSource.AUTO_GENERATED, GenerateType.TIMEOUT)
    }

    override fun refresh() {
        viewModelScope.launch {
            analytics.trackResetCode()
            trackGenerate(GenerateSource.USER_GENERATED, GenerateType.USER_RESET_CODE)
        }
        // Runs without waiting for the analytics coroutine above, so the new code request may
        // start first.
        if (lastCardId.isNotEmpty()) setCardName(lastCardId)
    }

    /**
     * Only tracks the choice, while setCardName is what requests a code.
     */
    override fun setSelectedCard(moneyCardId: String) {
        viewModelScope.launch {
            analytics.trackSelectedCard(moneyCardId = moneyCardId)
        }
    }
}
