/*
 * Loads group pages through the view model taken from Koin and waits on its page state. Group 1
 * must resolve to its title and to restaurants 106 and 107, and the unknown group 999 must end in
 * ERROR. Both tests call await with a 50 ms duration and wait for the status they expect, so the
 * states in between are passed over.
 */
package features.grouppage.viewmodel

import android.os.Looper
import app.state2.Resource
import backend.TestBackend
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import backend.TestBackend.await

/** Job 19: a group page (/group/{id}) shows the group's name and its restaurants. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class GroupPageTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun groupPageShowsTheGroupsRestaurants() {
        // The page's view model, as GroupPageFragment gets it from Koin, loading the group of its arguments.
        val viewModel = GlobalContext.get().get<GroupPageViewModelBase>()
        // The LatLng is the position sent with the request; the group id, 1, picks what the page
        // shows.
        viewModel.loadGroupPage(LatLng(32.08, 34.774), 1)
        val page = await(Duration.ofMillis(50)) { viewModel.getPageState().value?.takeIf { it.status == Resource.Status.SUCCESS }?.data }

        assertEquals("Cafe Rothschild", page.title)
        // filterIsInstance keeps only the Restaurant rows of the page list, and comparing sets
        // ignores their order.
        assertEquals(setOf(106, 107), page.groupPageList.filterIsInstance<Restaurant>().map { it.id }.toSet())
    }

    @Test
    fun unknownGroupShowsAnError() {
        val viewModel = GlobalContext.get().get<GroupPageViewModelBase>()
        viewModel.loadGroupPage(LatLng(32.08, 34.774), 999)
        // takeIf keeps await waiting until the status is ERROR, so a loading status in between
        // does not end the wait early.
        assertEquals(Resource.Status.ERROR, await(Duration.ofMillis(50)) { viewModel.getPageState().value?.status?.takeIf { it == Resource.Status.ERROR } })
    }
}
