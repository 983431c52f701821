package com.alvora.tbapp.features.restaurants.menu.views.compose

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import backend.TestBackend
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 21 on screen: OrderActivity opens the restaurants graph at RestaurantFragmentCompose, which shows the restaurant's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.restaurants.menu.views.compose"] // a sandbox of its own: Compose recomposes only in a sandbox's first test (FirstRunTest),
)
class RestaurantScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun menuScreenShowsTheMenu() {
        ShadowChoreographer.setPaused(true)
        // The extras a restaurant card sends (GroupPageFragment), read by RestaurantFragmentComposeArgs.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderActivity::class.java)
            .putExtra("restaurant_id", 101).putExtra("address", TestBackend.guestAddress())
            .putExtra("get_restaurant_profile", true).putExtra("selected_route", 1)
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        // The restaurant's name in the toolbar and the menu's first category, below its header: the user scrolls to it.
        Screen.awaitText(activity) { texts ->
            Screen.nodes(activity).firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(1) }
            texts.takeIf { "Napoli Pizza" in it && "Pizzas" in it }
        }
    }

}
