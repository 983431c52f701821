package app.creditcard.viewmodel

import android.os.Looper
import app.flowstate.Result2
import app.flowstate.UiState
import app.payments.usecases.PaymentLookup
import backend.Backend
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import io.card.payment.CreditCard
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 32: the user types a card on the add-card page; it is saved for them and listed with their cards. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "io.card.payment"],
)
// io.card.payment is instrumented so its classes get the stack map frames the JVM verifier needs (the card.io jar has none).
class AddCreditCardTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun addedCardIsSavedAndListed() {
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, firstName = "Dana", lastName = "Levi", accessToken = user.accessToken), true) }

        // The add-card page's view model, as its fragment gets it from Koin; the add button submits the typed card.
        val viewModel = koin.get<CreditCardViewModel>()
        viewModel.insertCreditCard(CreditCard("4580123412341234", 12, 2030, "123", null, null))
        val added = await { viewModel.creditCards.firstOrNull() }
        assertEquals("1234", added.cardLastDigits)
        assertTrue(viewModel.cardsState.value is UiState.Success)
        assertEquals(listOf("1234"), user.cards.map { it.lastDigits })

        // The card list page loads it again from the user's payment methods.
        viewModel.creditCards.clear()
        viewModel.refreshCards()
        assertEquals(added.cardId, await { viewModel.creditCards.firstOrNull() }.cardId)

        // Offline, looking the card up fails, as its payments can't be fetched again.
        Backend.stop()
        val lookup = runBlocking { koin.get<PaymentLookup>().findPayment(added.cardId) }
        Backend.start()
        assertTrue("lookup: $lookup", lookup is Result2.Failed)
    }
}
