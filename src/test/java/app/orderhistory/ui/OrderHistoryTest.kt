/*
 * Stores two orders for a new account and signs it in by setting the token and the stored user. It
 * then loads the first page of the order history view model and checks that the ids come back
 * newest first. The wait loop idles the main looper until any orders or an error appear, or until
 * ten seconds pass.
 */
package app.orderhistory.ui

import android.os.Looper
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 37: the MY_ORDERS tab lists the signed-in user's orders, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class OrderHistoryTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun listsTheUsersOrders() {
        val account = TestBackend.user()
        // Each incrementAndGet gives a larger id, so the second order has the larger id.
        val ids = (1..2).map { Store.ids.incrementAndGet().also { id -> Store.orders[id] = Store.Order(id, account.id, 101, 1, emptyList(), null) } }
        val koin = GlobalContext.get()
        // as the app's sign-in leaves it: the token and the signed-in user stored
        koin.get<TokenSetter>().setToken(account.accessToken)
        // The stored user carries the user id and token as well as the encrypted id; runBlocking
        // waits until it is saved.
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = account.encryptedId, userId = account.id, accessToken = account.accessToken), true) }
        val viewModel = koin.get<OrderHistoryViewModel>()

        viewModel.loadMore() // what OrderHistoryFragment does when it opens
        // A ten-second cap; the loop below also stops as soon as any orders or any error text
        // appear.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.orderHistory.isEmpty() && viewModel.state.value.error.isEmpty() &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked first, so a failed load shows its message rather than a list mismatch.
        assertEquals("", viewModel.state.value.error)
        // Newest first puts the second stored order ahead, the reverse of creation order.
        assertEquals(ids.reversed(), viewModel.state.value.orderHistory.map { it.orderId })
    }
}
