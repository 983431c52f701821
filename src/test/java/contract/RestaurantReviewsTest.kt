/*
 * Seeds three reviews: two for restaurant 101, one of them a day older, and one for 102. A
 * hand-made view is attached to the presenter from Koin, and page 0 of 101 is requested. The main
 * looper is pumped until a page arrives, then the test checks that exactly one page came with
 * 101's reviews, newest first.
 */
package contract

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewsWrapper
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 24: the restaurant's reviews sheet shows what diners wrote about the restaurant, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class RestaurantReviewsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun showsTheRestaurantsReviews() {
        // Moving this review back a day makes "A bit slow" the newer of 101's two, which fixes the
        // expected order.
        Store.reviews[1] = Store.Review(1, 0, "Noa", 101, 0, 5, "Great crust").apply { date = date.minusDays(1) }
        Store.reviews[2] = Store.Review(2, 0, "Avi", 101, 0, 3, "A bit slow")
        Store.reviews[3] = Store.Review(3, 0, "Dan", 102, 0, 4, "Fresh fish")

        // The sheet (RestaurantReviewsBottomSheet) attaches itself in onCreate and asks for page 0 in onViewCreated.
        val pages = mutableListOf<RestaurantReviewsWrapper>()
        // The view is also its own LifecycleOwner, already RESUMED, so the presenter has a live
        // lifecycle to deliver to.
        val sheet = object : LifecycleOwner, RestaurantReviews.View {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun onReviewsLoaded(reviewList: RestaurantReviewsWrapper) { pages.add(reviewList) }
        }
        val presenter = GlobalContext.get().get<RestaurantReviews.Presenter>()
        presenter.attachView(sheet, sheet.lifecycle)
        presenter.getReviews(101, 0)

        // Up to 200 rounds of about 50 ms: each round runs the main looper's posted work, then
        // gives background work time to finish.
        repeat(200) { if (pages.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals("backend calls: " + backend.Backend.log, 1, pages.size)
        // Review 3 belongs to restaurant 102 and must be left out; ranks arrive as strings.
        assertEquals(listOf("A bit slow" to "3", "Great crust" to "5"), pages[0].reviews.map { it.review to it.rank })
    }
}
