package app.galnora.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.mobilepayment.models.CashierTokenDTO
import kotlinx.coroutines.flow.Flow

/** Asks the backend for a cashier code for the money card [moneyCardId]. */
fun interface TokenUseCase {
    suspend operator fun invoke(moneyCardId: String): Result2<CashierTokenDTO>
}

/** Records, for a new or returning user, whether the cashier spotlight should show. */
fun interface SpotlightUseCase {
    suspend operator fun invoke(isNewUser: Boolean)
}

/** Emits true while the money cards are being (re)loaded elsewhere, false when the screen should load them. */
fun interface MoneyCardsProvider {
    operator fun invoke(): Flow<Boolean>
}
