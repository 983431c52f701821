package com.alvora.tbapp.features.restaurants.menu.dinein

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.restaurants.dinein2.DineInToRestaurantNavDirections
import backend.TestBackend
import com.alvora.tbapp.Screen
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 57 on screen: a dine-in list card opens DineInRestaurantActivity, whose page shows the restaurant and shares it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.restaurants.menu.dinein"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class DineInRestaurantScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun pageShowsTheRestaurantAndShares() {
        ShadowChoreographer.setPaused(true)
        // The extras the dine-in list's card sends (RestaurantListEventsObserver), as the activity destination passes them.
        val args = DineInToRestaurantNavDirections(104, null, null, "DineInRestaurantList").arguments
        val intent = Intent(ApplicationProvider.getApplicationContext(), DineInRestaurantActivity::class.java).putExtras(args)
        val activity = Robolectric.buildActivity(DineInRestaurantActivity::class.java, intent).setup().get()
        Screen.awaitText(activity) { texts -> texts.takeIf { "Green Bowl" in it && "Share" in it } }

        Screen.click(activity, text = "Share")
        val shared = (1..50).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(Intent.ACTION_CHOOSER, shared?.action)
        val text = shared?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(true, text?.contains("Green Bowl"))
    }
}
