package com.alvora.tbapp.features.location.add.company

import address.repository.AddressDataSource
import androidx.navigation.fragment.NavHostFragment
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.location.add.AddLocationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.restaurants.list.RestaurantListFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job 4 on screen: a company user's addresses sheet offers the company's addresses; the one the user adds there becomes
 * one of the user's addresses and the current one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.location.add.company"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class AddCompanyAddressScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun companyAddressIsAddedFromTheSheet() {
        ShadowChoreographer.setPaused(true) // the list's loading spinner
        val user = TestBackend.user().apply { companyId = 77 }
        // A saved address before sign-in makes Home open on the restaurant list rather than the
        // address search.
        TestBackend.address(user)
        TestBackend.signIn(user)
        // Marking onboarding completed through an activity that was never created keeps Home from
        // finishing and starting onboarding instead.
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.home_activity_fragment_container) as NavHostFragment
        await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.filterIsInstance<RestaurantListFragment>().firstOrNull() }

        Screen.click(home, tag = "restaurantListAddress")
        // The addresses sheet is a dialog, so it is found through ShadowDialog and clicked inside
        // its own window rather than the activity's.
        val sheet = await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        Screen.click(sheet, text = home.getString(R.string.add_company_address))
        val started = await(Duration.ofMillis(200)) { shadowOf(home).nextStartedActivity }
        val activity = Robolectric.buildActivity(AddLocationActivity::class.java, started).setup().get()
        Screen.click(activity, text = "Menachem Begin 132, Tel Aviv")
        Screen.click(activity, text = activity.getString(R.string.page_add_address_button_text))

        // await returns only a non-null value, so takeIf turns a false isFinishing into null and
        // keeps it polling until the add page closes.
        await { activity.isFinishing.takeIf { it } }
        val added = user.addresses.single { it.companyAddressId == 1 }
        assertEquals(added.id, GlobalContext.get().get<AddressDataSource>().getCurrentAddress()?.addressId)
    }
}
