/*
 * Opens the order confirmation view model for orders put straight into the backend store and
 * checks the OrderState it reaches. It covers a placed order's details, an order id not made for
 * the account, and the review prompt on a second order to a private address. open starts the
 * screen's created coroutine under a resumed lifecycle owner. It then polls the main looper until
 * voucherState leaves LoadingOrder.
 */
package app.orderconfirmation

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import orderconfirmation2.OrderState

/** Job 35: the confirmation page of a placed order shows its restaurant, dishes and status. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class OrderConfirmationTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun showsThePlacedOrder() {
        val account = TestBackend.user()
        // The dish's quantity of 2 is checked below, next to the name Lemonade.
        val lemonade = Store.CartDish(0, 10121, 1012, 2, "", 0, emptyMap())
        // incrementAndGet gives each order a fresh id, so orders made by different tests do not
        // collide.
        val orderId = Store.ids.incrementAndGet().also { Store.orders[it] = Store.Order(it, account.id, 101, 1, listOf(lemonade), TestBackend.address(account)) }
        // The token is set before open so the view model's requests run as this account.
        GlobalContext.get().get<TokenSetter>().setToken(account.accessToken)

        // The cast fails the test if the state is EmptyOrder or any other kind.
        val state = open(orderId) as OrderState.StandardOrder
        assertEquals(orderId, state.orderDetails.orderId)
        assertEquals("Napoli Pizza", state.orderDetails.restaurant?.name)
        assertEquals(listOf("Lemonade" to 2), state.orderDetails.dishes.map { it.name to it.quantity })
        assertEquals(false, state.orderDetails.isCancelled)
    }

    @Test
    fun anOrderThatIsNotTheUsersShowsNothing() {
        val account = TestBackend.user()
        GlobalContext.get().get<TokenSetter>().setToken(account.accessToken)
        // An order id not made for this account must give EmptyOrder.
        assertEquals(OrderState.EmptyOrder, open(424242))
    }

    @Test
    fun theSecondOrderToAPrivateAddressAsksForAReview() {
        val account = TestBackend.user()
        val home = TestBackend.address(account)
        // Two orders go to the same home address; only the last is opened, and it is the second
        // that should bring the prompt.
        val ids = (1..2).map { Store.ids.incrementAndGet().also { id -> Store.orders[id] = Store.Order(id, account.id, 101, 1, emptyList(), home) } }
        GlobalContext.get().get<TokenSetter>().setToken(account.accessToken)
        // The view model is fetched here rather than inside open, so its event channel can be read
        // afterwards.
        val viewModel = GlobalContext.get().get<OrderConfirmationViewModel>()
        open(ids.last(), viewModel)
        // tryReceive does not suspend: it reads an event already sent by the time open returned,
        // or null if there is none.
        assertEquals(OrderConfirmationEvent.ShowReviewPrompt, viewModel.eventChannel.tryReceive().getOrNull())
    }

    /** What the confirmation fragment does when it resumes after checkout. */
    private fun open(orderId: Int, viewModel: OrderConfirmationViewModel = GlobalContext.get().get()): OrderState {
        // createUnsafe skips the registry's main-thread check, so the state can be set directly
        // from the test.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        // Set straight to RESUMED, as the fragment is when it resumes after checkout.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        // Launched in the view model's own scope, so the work belongs to the view model rather
        // than the test.
        viewModel.viewModelScope.launch { OnCreatedCoroutine(this, viewModel, orderId, owner, true, true) }
        // Makes up to 200 rounds of idling the main looper and sleeping 50 ms, about ten seconds
        // in all.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first state other than LoadingOrder, whatever its kind.
            viewModel.voucherState.value.takeIf { it != OrderState.LoadingOrder }?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; backend calls: " + backend.Backend.log)
    }
}
