/*
 * Seeds an order for a backend test user, signs that user into the app by storing the access token
 * and the user, then submits a review through ReviewOrderRepo. It checks the result twice: on the
 * order stored in the backend Store, and through the repo's own fetch of the order's review.
 */
package revieworder.repo

import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 36: rating an order, as the review sheet sends it, saves the review on the order. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class ReviewOrderTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun ratesAnOrder() {
        val account = TestBackend.user()
        // incrementAndGet gives an id no other stored record uses, and the order is saved under it
        // for the account, with the same 101 the review body sends as resId.
        val orderId = Store.ids.incrementAndGet().also { Store.orders[it] = Store.Order(it, account.id, 101, 1, emptyList(), null) }
        val koin = GlobalContext.get()
        // as the app's sign-in leaves it: the token and the signed-in user stored
        koin.get<TokenSetter>().setToken(account.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = account.encryptedId, userId = account.id, accessToken = account.accessToken), true) }
        val repo = koin.get<ReviewOrderRepo>()

        // transactionId ties the review to the seeded order, which is how the Store finds it
        // afterwards.
        val body = ReviewBody(comments = "Hot and fast", resId = 101, ranking = 4, transactionType = "Order", transactionId = orderId, reviewId = 0)
        runBlocking { repo.submitReview(body) }

        // Follows the order's reviewId into Store.reviews and fails outright if no review is
        // stored under it.
        val review = Store.reviews[Store.orders.getValue(orderId).reviewId] ?: error("no review saved")
        assertEquals(4, review.ranking)
        // The safe call turns a missing fetched review into a failed comparison with null instead
        // of a crash.
        assertEquals(review.id, runBlocking { repo.fetchOrderReview(orderId) }?.reviewId)
    }
}
