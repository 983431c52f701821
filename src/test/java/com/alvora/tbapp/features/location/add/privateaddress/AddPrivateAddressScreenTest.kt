package com.alvora.tbapp.features.location.add.privateaddress

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Jobs 1 and 3 on screen: a guest's Home that finds no address opens the address search. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.location.add.privateaddress"] // a sandbox of its own: Compose recomposes only in a sandbox's first test (FirstRunTest),
)
class AddPrivateAddressScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun homeWithoutAddressOpensTheAddressSearch() {
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.home_activity_fragment_container) as NavHostFragment
        val wanted = listOf(R.string.page_on_boarding_location_use_my_current_location, R.string.add_private_address_search_in_map).map(home::getString)
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(50)
            val texts = Screen.nodes(home, merged = true).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() }
            if (host.childFragmentManager.fragments.any { it is AddPrivateAddressFragment } && texts.containsAll(wanted)) return
        }
        error("not on screen: " + host.navController.currentDestination + " " + Screen.nodes(home, merged = true).map { it.config } + "; backend: " + backend.Backend.log)
    }
}
