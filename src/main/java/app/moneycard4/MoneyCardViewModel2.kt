/*
 * Runs the money card screen's operations, each as a coroutine in viewModelScope. Most actions
 * first reset their own StateLiveData to empty, then call the repository or a use case, and
 * finally record either a success value or an error. selectCard fills the holder exposed as cards,
 * refresh fills the loading state, updateRule fills rules, and updateCard fills the card state.
 * requestCard reports through a shared flow of UiState instead, and submit sends through a
 * buffered channel exposed as events. An init block watches the card provider and sets the flag
 * exposed as state.
 */
package app.moneycard4

import androidx.lifecycle.viewModelScope
import app.dispatchers.CoroutineDispatchers
import app.flowstate.UiState
import app.history.StateLiveData
import app.logging2.Logger2
import app.moneycard.MoneyCardRepositoryApi
import app.moneycard3.CheckMoneyCardsUseCase
import moneycards.MoneyCardsUseCase
import app.network.ApiResponse
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import com.alvora.tbapp.features.cards.moneycard.models.LegacyOTLCreditCard
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import com.alvora.tbapp.features.cards.moneycard.models.OTLResponse
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import moneycard.otl.OTLPacket

class MoneyCardViewModel2(
	private val repository: MoneyCardRepositoryApi,

	private val cardsUseCase: CheckMoneyCardsUseCase,
	private val cardsProvider: MoneyCardsUseCase,

	dispatchers: CoroutineDispatchers,
) : MoneyCardViewModel() {

	/**
	 * Holds the rule together with the converted payment list that selectCard builds, and is
	 * exposed through cards.
	 */
	private val otlRuleState = StateLiveData<OTLPacket>()
	private val moneyCardsState = StateLiveData<List<MoneyCard>>()
	private val submitState = StateLiveData<Any>()
	private val mutableState = StateLiveData<Any>()
	/**
	 * With no replay configured, anything emitted while nothing is collecting is dropped, so
	 * requestCard's states only reach collectors that are already subscribed.
	 */
	private val requestEvents = MutableSharedFlow<UiState<Unit>>()
	private val deleteState = StateLiveData<Any>()
	private val mutableData = StateLiveData<Any>()

	/**
	 * Starts false, and the only write in this class sets it to true, so it never returns to
	 * false. hasCards is the same instance, exposed as state.
	 */
	private val hasCardsState = MutableStateFlow(false)
	private  val hasCards = hasCardsState

	init {
		// Flags that the user has cards once a non-empty list arrives
		viewModelScope.launch {
			cardsProvider.invoke().collect {
				if(it.isNotEmpty()) hasCardsState.value = true
			}
		}
	}

	/**
	 * Keeps the input's iteration order and returns an empty list for empty input. For month 3 and
	 * year 2027 the expiration is "03/2027", and for month 11 it is "11/2027". The year is
	 * appended as it stands, and userId is -1 for every entry.
	 */
	fun toPayments(creditCards: Collection<LegacyOTLCreditCard>): ArrayList<Payment> {
		val list = ArrayList<Payment>()
		for (it in creditCards) {
			// Expiration as zero-padded month, slash, year
			val builder = StringBuilder()
			if (it.cardExpirationMonth < 10) {
				builder.append("0")
			}
			builder.append(it.cardExpirationMonth)
			builder.append("/")
			builder.append(it.cardExpirationYear)

			list.add(
				Payment(
					paymentMethod = PaymentMethod.CREDIT_CARD,
					creditCardType = it.creditCardType,
					expirationDate = builder.toString(),
					cardId = it.creditcardId.toString(),
					userId = -1,
					userName = it.ownerName,
					cardLastDigits = it.creditcardSuffix
				)
			)
		}
		return list
	}

	/**
	 * A true result sets Loading, a false result is logged and posted as an error, and a Failure
	 * posts its own error.
	 */
	override fun updateCard(cardId: String?, note: String?) {
		viewModelScope.launch {
			deleteState.setEmpty()
			when (val result = repository.deleteUserMoneyCard(cardId, note)) {
				is ApiResponse.Success -> {
					if (result.value) {
						deleteState.value = UiState.Loading()
					} else {
						val error = Throwable(message = "Failed to delete money card, unknown cause")
						Logger2.logThrowable(error)
						deleteState.postError(throwable = error)
					}
				}
				is ApiResponse.Failure -> deleteState.postError(throwable = result.error)
			}
		}
	}

	/**
	 * Any exception thrown by execute becomes the error state instead of propagating.
	 */
	override fun refresh() {
		viewModelScope.launch {
			moneyCardsState.setEmpty()
			try {
				val result = cardsUseCase.execute()
				moneyCardsState.setSuccess(result)
			} catch (error: Exception) {
				moneyCardsState.postError(throwable = error)
			}
		}
	}

	/**
	 * The catch also covers exceptions raised while toPayments converts the card list.
	 */
	override fun selectCard(cardId: String?) {
		viewModelScope.launch {
			otlRuleState.setEmpty()
			try {
				when (val result = repository.getOTlRule(cardId = cardId)) {
					is ApiResponse.Success -> {
						val otlResponse: OTLResponse = result.value
						otlRuleState.setSuccess(OTLPacket(otlResponse.otlRule, toPayments(otlResponse.userCreditCardList)))
					}
					is ApiResponse.Failure -> otlRuleState.postError(throwable = result.error)
				}
			} catch (error: Exception) {
				otlRuleState.postError(throwable = error)
			}
		}
	}

	override fun getCardState(): StateLiveData<Any> {
		return deleteState
	}

	override fun navigationEvents(): MutableSharedFlow<UiState<Unit>> = requestEvents

	override fun getLoadingState(): StateLiveData<List<MoneyCard>> {
		 return moneyCardsState
	}

	/**
	 * receiveAsFlow hands each event to just one collector, and send suspends only once the buffer
	 * is full.
	 */
	private val actionsChannel = Channel<MoneyCardEvent>(capacity = Channel.BUFFERED)
	override val events: Flow<MoneyCardEvent> = actionsChannel.receiveAsFlow()

	override val cards: StateLiveData<OTLPacket>
		get() = otlRuleState

	override val rules: StateLiveData<Any>
		get() = submitState

	override val state: MutableStateFlow<Boolean>
		get() = hasCards

	override fun submit() {
		viewModelScope.launch {
			actionsChannel.send(MoneyCardEvent.Empty)
		}
	}

	/**
	 * Emits Pending, then Loading once requestMoneyCard returns without throwing, and its return
	 * value is ignored. ErrorResponse and other exceptions produce the same Error state.
	 */
	override fun requestCard(cardId: String?, addressId: String, moneyCardCreationParam: RequestCardState?) {
		viewModelScope.launch {
			requestEvents.emit(UiState.Pending())

			try {
				repository.requestMoneyCard(cardId, addressId, moneyCardCreationParam)
				requestEvents.emit(UiState.Loading())
			} catch (error: ErrorResponse) {
				requestEvents.emit(UiState.Error(error = error))
			} catch (error: Exception) {
				requestEvents.emit(UiState.Error(error = error))
			}
		}
	}

	override fun updateRule(otlRule: OTLRuleBody) {
		viewModelScope.launch {
			submitState.setEmpty()
			// Each enabled flag is derived from its limit and written into the caller's object
			// before it is sent. A limit of 500 enables the rule, while 0 or a negative value
			// disables it.
			otlRule.singleTransactionLimitEnabled = otlRule.singleTransactionLimit > 0
			otlRule.dailyLimitEnabled = otlRule.dailyLimit > 0
			otlRule.monthlyLimitEnabled = otlRule.monthlyLimit > 0
			when (val result = repository.submitOtlRule(rule = otlRule)) {
				is ApiResponse.Success -> {
					if (result.value) {
						submitState.value = UiState.Loading()
					} else {
						val error = Throwable(message = "Failed to update rule, unknown cause")
						Logger2.logThrowable(error)
						submitState.postError(throwable = error)
					}
				}
				is ApiResponse.Failure -> submitState.postError(throwable = result.error)
			}
		}
	}
}
