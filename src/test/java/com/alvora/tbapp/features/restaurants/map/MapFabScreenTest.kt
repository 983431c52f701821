package com.alvora.tbapp.features.restaurants.map

import app.restaurantlist.ui.RestaurantListAction
import backend.TestBackend
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.map.dine_in.MapDineInExperienceActivity
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 17 on screen: on a pickup list, Home's map button opens the restaurants' map. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.restaurants.map"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class MapFabScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun mapButtonOfAPickupListOpensTheMap() {
        ShadowChoreographer.setPaused(true)
        val (home, list) = Screen.guestHomeList()
        // The user picks the pickup route (the map button is offered off delivery).
        list.viewModel.onEvent(RestaurantListAction.SetCurrentRoute(SelectedRoute.PICKUP))
        TestBackend.await(Duration.ofMillis(200)) { list.viewModel.state.value.uiState.selectedRoute.takeIf { it == SelectedRoute.PICKUP } }
        Screen.click(home, tag = "mapFabButtonTag")
        val started = TestBackend.await(Duration.ofMillis(200)) { shadowOf(home).nextStartedActivity }
        assertEquals(MapDineInExperienceActivity::class.java.name, started.component!!.className)
    }
}
