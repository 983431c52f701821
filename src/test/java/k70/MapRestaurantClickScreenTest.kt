/*
 * Opens MapDineInExperienceActivity with Robolectric and calls its fragment's view model directly,
 * in place of taps on the map's cards. openMap builds the activity with isFromDineIn set. It then
 * waits for the navigation host to attach MapDineInExperienceFragment, which can appear after
 * setup returns. One test checks that the address click moves the nav controller to the addresses
 * bottom sheet. The other searches around the guest address, clicks the first visible restaurant
 * and checks the activity that was started for it.
 */
package k70

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.map.dine_in.MapDineInExperienceActivity
import com.alvora.tbapp.features.restaurants.map.dine_in.ui.main.MapDineInExperienceFragment
import com.alvora.tbapp.features.restaurants.menu.dinein.DineInRestaurantActivity
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 58, map: a restaurant card tapped on the dine-in map opens that restaurant's dine-in page (observeEvents). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "k70"]
)
class MapRestaurantClickScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    private fun openMap(): Triple<MapDineInExperienceActivity, NavHostFragment, MapDineInExperienceFragment> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MapDineInExperienceActivity::class.java).putExtra("isFromDineIn", true)
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before the lookup below.
        val map = Robolectric.buildActivity(MapDineInExperienceActivity::class.java, intent).setup().get()
        // The cast requires that the root container holds a NavHostFragment.
        val host = map.supportFragmentManager.findFragmentById(R.id.map_dine_in_activity_fragment_root) as NavHostFragment
        // Waits until the host's child fragment manager holds the map fragment.
        val fragment = TestBackend.await(Duration.ofMillis(200)) {
            host.childFragmentManager.fragments.filterIsInstance<MapDineInExperienceFragment>().firstOrNull()
        }
        return Triple(map, host, fragment)
    }

    @Test
    fun addressButtonOnTheDineInMapOpensTheAddressesSheet() {
        val (_, host, fragment) = openMap()
        // What the address card's onAddressClick does (MapDineInExperienceUi).
        fragment.viewModel.onAddressClicked()
        // Waits until the current destination is the addresses sheet; any other id means the
        // navigation has not happened yet.
        TestBackend.await(Duration.ofMillis(50)) { host.navController.currentDestination?.id?.takeIf { it == R.id.userAddressesBottomSheetFragment } }
    }

    @Test
    fun restaurantTappedOnTheDineInMapOpensItsDineInPage() {
        val (map, _, fragment) = openMap()
        val home = TestBackend.guestAddress()
        // Searches around the guest address, so the restaurants near it fill restaurantsFlow.
        fragment.viewModel.searchRestaurantOnCurrentArea(LatLng(home.addressLat, home.addressLong))
        // The first visible restaurant is the one the test clicks.
        val restaurant = TestBackend.await(Duration.ofMillis(50)) { fragment.viewModel.restaurantsFlow.value.visibleList.firstOrNull()?.restaurant }
        // What the card's onClick does (MapDineInExperienceUi).
        fragment.viewModel.onRestaurantClicked(restaurant, true, home)
        // nextStartedActivity is null until an activity start has been requested, so await keeps
        // trying until the click's intent arrives.
        val started = TestBackend.await(Duration.ofMillis(50)) { shadowOf(map).nextStartedActivity }
        assertEquals(DineInRestaurantActivity::class.java.name, started.component!!.className)
        // -1 is returned when the extra is missing, so a missing id fails the comparison.
        assertEquals(restaurant.id, started.getIntExtra("restaurant_id", -1))
    }
}
