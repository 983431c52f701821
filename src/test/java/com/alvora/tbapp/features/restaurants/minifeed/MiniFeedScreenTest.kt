package com.alvora.tbapp.features.restaurants.minifeed

import android.os.Looper
import app.restaurantlist.ui.RestaurantListAction
import backend.TestBackend
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 18 on screen: "see all" on a carousel of Home's restaurant list opens its mini feed, which lists its restaurants. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.restaurants.minifeed"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class MiniFeedScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun seeAllOnACarouselOpensItsMiniFeed() {
        ShadowChoreographer.setPaused(true)
        val (home, list) = Screen.guestHomeList()
        // The stand-in's carousel (its restaurant group), as the list shows it.
        val carousel = TestBackend.await(Duration.ofMillis(200)) {
            list.viewModel.state.value.uiState.restaurantList.filterIsInstance<CarouselItem>().firstOrNull()
        }
        // The carousel header's "see all", as RestaurantListRoute sends it.
        list.viewModel.onEvent(RestaurantListAction.OnShowAllClicked(carousel, 0))
        val names = carousel.restaurantList.map { it.name }
        Screen.awaitText(home) { texts ->
            texts.takeIf { list.parentFragmentManager.fragments.any { it is RestaurantListMiniFeedFragment } &&
                carousel.carouselTitle in it && names.all { n -> it.any { t -> t.startsWith(n) } } }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
