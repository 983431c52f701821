package com.alvora.tbapp.features.location.deeplink

import address.repository.AddressDataSource
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.PlacesStandIn
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.location.views.AutoCompleteAddressArea
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.menu.views.compose.RestaurantFragmentCompose
import com.google.android.libraries.places.api.net.PlacesClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Job 6 on screen: a menu link that Home gets while the user has no address opens the menu, which asks for the
 * address on the link's address page; Confirm waits for the house number of the searched street, which then becomes
 * the delivery address with its number, and the page goes back to the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.location.deeplink"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class DeepLinkAddressScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun menuLinkWithoutAddressAsksForIt() {
        ShadowChoreographer.setPaused(true)
        // Google's Places server can't be had here: its stand-in answers from the backend stand-in's streets.
        GlobalContext.loadKoinModules(module { single<PlacesClient> { PlacesStandIn.client() } })
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.orders.example/menu/delivery/101"))
            .setClass(ApplicationProvider.getApplicationContext(), HomeNavigationActivity::class.java)
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java, link).setup().get()
        val started = await(Duration.ofMillis(200)) {
            generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == OrderActivity::class.java.name }
        }
        val order = Robolectric.buildActivity(OrderActivity::class.java, started).setup().get()
        val host = order.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val page = await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.filterIsInstance<DeepLinkAddressFragment>().firstOrNull()?.view }

        val area = page.requireViewById<AutoCompleteAddressArea>(R.id.address_deeplink_fragment_autocomplete)
        area.addressInput.requestFocus()
        area.addressInput.setText("Allenby")
        val row = await(Duration.ofMillis(200)) { area.addressList.takeIf { it.visibility == View.VISIBLE }?.findViewHolderForAdapterPosition(0)?.itemView }
        row.performClick()
        await(Duration.ofMillis(200)) { area.userAddress }
        // The street has no house number: Confirm waits until the house-number field holds one.
        val submit = page.requireViewById<View>(R.id.address_deeplink_fragment_submit_button)
        assertFalse(submit.isEnabled)
        area.houseNumberInput.setText("40")
        assertTrue(submit.isEnabled)
        submit.performClick()

        val addresses = GlobalContext.get().get<AddressDataSource>()
        await(Duration.ofMillis(200)) { addresses.getCurrentAddress()?.takeIf { it.streetName == "Allenby" && it.houseNumber == "40" } }
        await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.firstOrNull { it is RestaurantFragmentCompose && it.isResumed } }
    }
}
