/*
 * Opens the menu of restaurant 101 with the extras a restaurant card sends, then loads that
 * restaurant through the RestaurantInfoViewModel from Koin's global context. It hands the loaded
 * restaurant to the RestaurantFragmentCompose inside the activity's NavHostFragment, as the menu's
 * info action would. It passes once the about text and the phone number are on screen together.
 * The steps must run in order: the fragment can only open the info page after the view model has
 * produced a restaurant.
 */
package com.alvora.tbapp.features.restaurants.menu.about.views

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.flowstate.ResultState
import app.groceries.menu.RestaurantInfoViewModel
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.menu.views.compose.RestaurantFragmentCompose
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 24 on screen: the menu's info action opens RestaurantAboutFragment, which shows the restaurant's about text and phone. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.restaurants.menu.about.views"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class RestaurantAboutScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun infoPageShowsTheRestaurant() {
        // Paused before the activity is built, so it already holds for the menu's first frames.
        ShadowChoreographer.setPaused(true)
        // The menu of restaurant 101, opened as a restaurant card opens it (see RestaurantScreenTest).
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderActivity::class.java)
            .putExtra("restaurant_id", 101).putExtra("address", TestBackend.guestAddress())
            .putExtra("get_restaurant_profile", true).putExtra("selected_route", 1)
        // setup() takes the activity through create, start and resume and makes it visible before
        // the test goes on.
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        // The lambda yields the texts only once the restaurant's name is among them; before that
        // it yields null.
        Screen.awaitText(activity) { texts -> texts.takeIf { "Napoli Pizza" in it } }

        // The restaurant the menu loaded, handed to the menu's navigator as its info action does.
        val menu = GlobalContext.get().get<RestaurantInfoViewModel>()
        // The event carries 101, the same id as the intent's restaurant_id extra, so the view
        // model loads the restaurant the screen shows.
        menu.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null)))
        menu.handleEvent(RestaurantMenuEvent.OnSortChanged)
        // The safe cast turns any state that is not yet a Success, such as loading or failed, into
        // null, so await keeps polling until the restaurant arrives.
        val restaurant = await { (menu.state.value.uiState.restaurantState as? ResultState.Success)?.data?.restaurant }
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Either first() call throws if the NavHostFragment or the menu fragment is missing, and
        // the test fails at that point.
        val fragment = host.childFragmentManager.fragments.filterIsInstance<RestaurantFragmentCompose>().first()
        fragment.openRestaurantInfo(restaurant)

        // Both strings must appear in the same snapshot of texts, so the page counts as shown only
        // when the about text and the phone are both rendered.
        Screen.awaitText(activity) { texts ->
            texts.takeIf { "Neapolitan pizza from a wood-fired oven since 1998." in it && "03-5550101" in it }
        }
    }
}
