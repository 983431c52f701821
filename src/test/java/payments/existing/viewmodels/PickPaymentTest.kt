/*
 * Exercises saved payment methods at checkout through the app's Koin graph and the test backend.
 * loadCheckout prepares each test. It saves cards for the test user, sets the token and the user,
 * sets the delivery address and adds five of dish 10121 from restaurant 101. It then loads the
 * payment methods and returns the card ids in the order given. The tests pick a card through the
 * existing-payments view model or PaymentsUpdater, then check what the view model and
 * PaymentsRepository hold, also after a 3DS request and a removal. Koin's global context is
 * stopped after each test.
 */
package payments.existing.viewmodels

import android.os.Looper
import app.checkout.threeds.CheckoutPaymentHandler
import app.dish.usecases.AddDishOperation
import app.flowstate.Result2
import app.payments.usecases.PaymentRequestSender
import app.payments.usecases.PaymentsUpdateSource
import app.payments.usecases.PaymentsUpdater
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import backend.TestBackend.await

/** Job 31: at checkout the user picks a saved card from the saved payment methods, and removes it again. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class PickPaymentTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @org.junit.After fun stopApp() { org.koin.core.context.stopKoin() }

    @Test
    fun pickAndRemoveASavedCard() {
        val koin = GlobalContext.get()
        // Destructuring takes the first id of the returned list, which is the one card saved.
        val (cardId) = loadCheckout("4242")
        val checkout = koin.get<CheckoutPaymentHandler>()

        // The saved payment methods page, as its fragment gets it from Koin.
        val viewModel = koin.get<ExistingPaymentsViewModelBase>()
        viewModel.onExistingPaymentsCreated()
        // Waits until the view model has loaded the user's payments and the saved card is among
        // them.
        val card = await { viewModel.uiState.value.payments.firstOrNull { it.cardId == cardId } }
        viewModel.onAddPaymentsClicked(listOf(card))
        val active = await { runBlocking { viewModel.existingPayments.first() }.firstOrNull { it.cardId == cardId } }
        // 72.0 is 60.00 for the dishes plus 12.00 delivery, compared with a 0.001 tolerance
        // because the sums are doubles.
        assertEquals("the card pays the whole order", 72.0, active.sum, 0.001)

        runBlocking { checkout.removePayment(active) }
        // After the removal, the flow's current list must no longer contain the card.
        assertTrue(runBlocking { viewModel.existingPayments.first() }.none { it.cardId == cardId })
    }

    /** A user with the given saved cards and a cart; the checkout loads the user's payment methods for it (60.00 + 12.00 delivery). The cards' ids. */
    private fun loadCheckout(vararg cardNumbers: String): List<String> {
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        // saveCard returns the id of each stored card, in the order of cardNumbers.
        val cardIds = cardNumbers.map { TestBackend.saveCard(user, it) }
        val a = TestBackend.address(user)
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        runBlocking { koin.get<ShoppingCartRepositoryApi>().setDeliveryAddress(UserAddress(addressId = a.id, cityId = a.cityId, streetID = a.streetId, houseNumber = a.houseNumber)) }
        // Five units of dish 10121 from category 1012 of restaurant 101, which make the 60.00 of
        // the bill.
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 5, categoryID = 1012), 101) }
        val loaded = runBlocking { koin.get<PaymentsUpdateSource>().update(null, true) }
        // The result is part of the message, so a failed load stops the test here and shows why.
        assertTrue("payments: $loaded", loaded is Result2.Success)
        return cardIds
    }

    @Test
    fun pickingACardAnswersWithAllHeldPayments() {
        // The first id is the card that gets picked; the second is only held.
        val (picked, other) = loadCheckout("4242", "1111")
        val repository = GlobalContext.get().get<PaymentsRepository>()
        val card = repository.payments.first { it.cardId == picked }
        val result = runBlocking { GlobalContext.get().get<PaymentsUpdater>().updatePayments(listOf(card), true) }
        val held = (result as Result2.Success).data
        // The answer lists every payment the repository holds, in the repository's order, not only
        // the picked card.
        assertEquals(repository.payments.map { it.cardId }, held.map { it.cardId })
        assertNotNull("the other card is held", held.firstOrNull { it.cardId == other })
    }

    @Test
    fun threeDsValuesKeepTheUnpickedCard() {
        val (picked, other) = loadCheckout("4242", "1111")
        val repository = GlobalContext.get().get<PaymentsRepository>()
        runBlocking { GlobalContext.get().get<PaymentsUpdater>().updatePayments(listOf(repository.payments.first { it.cardId == picked }), true) }
        // The three strings are sent as a 3DS transaction id, an ECI and a CAVV; the ECI must then
        // be found on the picked card.
        val result = runBlocking { GlobalContext.get().get<PaymentRequestSender>().sendRequest("trx-1", "05", "cavv-1") }
        assertTrue("3DS values: $result", result is Result2.Success)
        assertEquals("05", repository.payments.first { it.cardId == picked }.eci)
        // The request leaves the other saved card in the repository.
        assertNotNull("the other saved card is still held", repository.payments.firstOrNull { it.cardId == other })
    }
}
