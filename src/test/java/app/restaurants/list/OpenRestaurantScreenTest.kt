package app.restaurants.list

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import backend.TestBackend
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Jobs 14 and 21: on a network not validated yet, the list shows the city's announcement; a tap on a restaurant of Home's list, or on a carousel's card, opens that restaurant's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.restaurants.list.components"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class OpenRestaurantScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun restaurantRowAndCarouselCardOpenTheMenu() {
        ShadowChoreographer.setPaused(true)
        // Wi-Fi just joined: an unrestricted network with internet that Android has not validated yet; the app loads over it.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The backend has a system announcement for the address's city; the list shows it above the restaurants.
        val announcements = backend.Catalog.data.announcements as MutableList
        announcements.add(backend.Catalog.Announcement(5000, "Rain in Tel Aviv", "Deliveries may take longer"))
        val (home, _) = Screen.guestHomeList()
        try { Screen.awaitText(home) { texts -> texts.takeIf { "Rain in Tel Aviv" in it && "Deliveries may take longer" in it } } } finally { announcements.clear() }
        // A row of the list (below the cuisines and the carousel: the user scrolls to it).
        tap(home) { node -> node.texts().any { it.startsWith("Napoli Pizza") } && node.parent?.isRow() == false }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, intent.component!!.className)
        val menu = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        // The menu's first category is below the restaurant's header: the user scrolls to it.
        Screen.awaitText(menu) { texts ->
            Screen.nodes(menu).firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(1) }
            texts.takeIf { "Napoli Pizza" in it && "Pizzas" in it }
        }

        // A card of the stand-in's carousel (Cafe Rothschild's group).
        tap(home) { node -> node.parent?.isRow() == true && node.texts().any { it.startsWith("Cafe Rothschild") } }
        assertEquals(106, shadowOf(home).nextStartedActivity.getIntExtra("restaurant_id", 0))
    }

    private fun SemanticsNode.texts() = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }
    private fun SemanticsNode.isRow() = SemanticsProperties.HorizontalScrollAxisRange in config

    /** Scrolls Home's list down until a clickable node that [match]es shows, and taps it. */
    private fun tap(home: HomeNavigationActivity, match: (SemanticsNode) -> Boolean) {
        var index = 0
        val node = TestBackend.await(Duration.ofMillis(300)) {
            val nodes = Screen.nodes(home, merged = true)
            nodes.firstOrNull { SemanticsActions.OnClick in it.config && match(it) } ?: null.also {
                nodes.first { SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index++ / 2)
            }
        }
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
