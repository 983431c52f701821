/*
 * Implements MobilePaymentRepository over MobilePaymentApi, with every network call run on
 * Dispatchers.IO. Restaurant results go to the flow behind getCardsFlow. Fetched cards go to
 * latestCardsFlow, which getCards reads. Loading and refresh events reach only collectors active
 * at emit time.
 */
package mobilepayment.repository

import app.extensions.runCatchingSuspend
import app.extensions.toResult
import app.network.ApiResponse
import app.flowstate.Result2 as Result
import com.alvora.tbapp.features.mobilepayment.models.CashierPerUserTokenRequestBody
import com.alvora.tbapp.features.mobilepayment.models.CashierTokenDTO
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.mobilepayment.models.PaymentTokenDTO
import com.alvora.tbapp.features.mobilepayment.models.PaymentTokenRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import mobilepayment.api.MobilePaymentApi

class MobilePaymentRepositoryImpl(
    private val api: MobilePaymentApi
) : MobilePaymentRepository {

    private val _cards = MutableStateFlow<List<MobilePaymentMoneyCard>>(listOf())
    /**
     * The same object as _cards, so getCardsFlow hands out the writable flow, and a write by any
     * caller reaches every collector.
     */
    private val cards = _cards

    /**
     * With no replay or buffer, emit suspends until each current collector takes the value, and
     * the value is lost if nobody is collecting.
     */
    private val _loadingEvents = MutableSharedFlow<Boolean>()
    private val loadingEvents = _loadingEvents

    private val _refreshEvents = MutableSharedFlow<Boolean>()
    private val refreshEvents = _refreshEvents

    private val latestCardsFlow: MutableStateFlow<List<MobilePaymentMoneyCard>> =
        MutableStateFlow(listOf())


    override suspend fun getMobilePaymentRestaurants(
        lat: Double, lng: Double
    ): List<MobilePaymentMoneyCard> {
        // Cleared before the request, so collectors see an empty list while it runs. On a
        // non-success response it stays empty and the method also returns an empty list.
        _cards.value = listOf()
        val cardsResult = withContext(Dispatchers.IO) { api.getMobilePaymentRestaurants(lat, lng) }
        if (cardsResult is ApiResponse.Success) {
            val cards = cardsResult.data
            _cards.value = cards
            return cards
        }
        return listOf()
    }

    override suspend fun getCashierPerUserToken(uuid: String): Result<CashierTokenDTO> {
        return runCatchingSuspend {
            val response = withContext(Dispatchers.IO) {
                // The uuid argument is sent as the moneyCardId field.
                val deviceUUID = CashierPerUserTokenRequestBody(moneyCardId = uuid)
                api.getCashierPerUserToken(body = deviceUUID)
            }
            response.toResult()
        }

    }

    override suspend fun getPaymentToken(
        deviceUuiD: String,
        cardId: Int
    ): Result<PaymentTokenDTO> = runCatchingSuspend {
        val response = withContext(Dispatchers.IO) {
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            val paymentTokenRequestBody = PaymentTokenRequestBody(
                deviceUuiD, cardId
            )
            api.getPaymentToken(body = paymentTokenRequestBody)
        }
        response.toResult()
    }

    /**
     * Reads the list stored by fetchMobilePaymentCards, not the restaurant list, so it is empty
     * until a fetch succeeds.
     */
    override fun getCards(): List<MobilePaymentMoneyCard> = latestCardsFlow.value

    override fun getCardsFlow(): MutableStateFlow<List<MobilePaymentMoneyCard>> = cards

    override fun getRefreshEvents() = refreshEvents

    override suspend fun fetchMobilePaymentCards(): Result<List<MobilePaymentMoneyCard>> =
        runCatchingSuspend {

            val response = withContext(Dispatchers.IO) {
                api.getMobilePaymentCards()
            }

            if (response is ApiResponse.Success) {
                latestCardsFlow.value = response.data
            } else {
                // Clearing on failure stops getCards from returning the cards of an earlier fetch.
                latestCardsFlow.value = emptyList()
            }
            response.toResult()
        }


    override fun getLatestCardsFlow(): MutableStateFlow<List<MobilePaymentMoneyCard>> {
        return latestCardsFlow
    }


    override fun getLoadingEvents() = loadingEvents

    override suspend fun emitLoading(loading: Boolean) {
        loadingEvents.emit(loading)
    }

    override suspend fun emitRefresh() {
        refreshEvents.emit(true)
    }
}
