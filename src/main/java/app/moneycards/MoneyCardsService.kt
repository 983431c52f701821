package app.moneycards

import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.moneycard.MoneyCardRepositoryApi
import kotlin.coroutines.cancellation.CancellationException
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard

/** The signed-in user's money cards from the backend, as a result instead of a throw. */
class MoneyCardsService(private val moneyCardApi: MoneyCardRepositoryApi) {

    suspend fun fetchMoneyCards(): Result2<List<MoneyCard>> =
        try {
            Result2.Success(moneyCardApi.fetchMoneyCards())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failed(ErrorCause(e.message))
        }
}
