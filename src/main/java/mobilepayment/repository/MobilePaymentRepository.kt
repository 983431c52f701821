/*
 * Declares the mobile payment data source: suspend calls that load restaurants, cards and cashier
 * or payment tokens, plus accessors for the flows that hold card lists and carry loading and
 * refresh events.
 */
package mobilepayment.repository

import com.alvora.tbapp.features.mobilepayment.models.CashierTokenDTO
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.mobilepayment.models.PaymentTokenDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.flowstate.Result2 as Result

interface MobilePaymentRepository {

    suspend fun getMobilePaymentRestaurants(lat: Double, lng: Double): List<MobilePaymentMoneyCard>

    suspend fun getCashierPerUserToken(uuid: String): Result<CashierTokenDTO>

    suspend fun getPaymentToken(deviceUuid: String, cardId: Int): Result<PaymentTokenDTO>

    fun getCards(): List<MobilePaymentMoneyCard>

    /**
     * The return type is the mutable flow, so callers can both collect the list and overwrite it.
     */
    fun getCardsFlow(): MutableStateFlow<List<MobilePaymentMoneyCard>>

    fun getRefreshEvents(): MutableSharedFlow<Boolean>

    suspend fun fetchMobilePaymentCards(): Result<List<MobilePaymentMoneyCard>>

    fun getLatestCardsFlow(): MutableStateFlow<List<MobilePaymentMoneyCard>>

    fun getLoadingEvents(): MutableSharedFlow<Boolean>

    suspend fun emitLoading(loading: Boolean)

    /**
     * Takes no value; a refresh is only a signal.
     */
    suspend fun emitRefresh()
}
