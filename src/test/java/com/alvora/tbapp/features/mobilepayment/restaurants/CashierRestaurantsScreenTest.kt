package com.alvora.tbapp.features.mobilepayment.restaurants

import androidx.navigation.fragment.NavHostFragment
import app.nearby.NearbyRestaurantsRepository
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 55 for a user with no address: the CASHIER tab opens the cashier restaurants screen (asking for the location), its restaurant search and a restaurant's payment code. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "com.alvora.tbapp.features.mobilepayment.restaurants"],
)
class CashierRestaurantsScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun noAddressUserGetsTheRestaurantsScreen() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user(email = "nomad@example.com", phone = "0509990000")
        user.moneyCards.add(Store.MoneyCard("mc-nomad", "4580000077778888", "77", "Lunch", 500.0).apply { activated = true })
        TestBackend.signIn(user)
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.home_activity_fragment_container) as NavHostFragment
        // The home first asks a user with no address for one; the user opens the CASHIER tab instead.
        TestBackend.await(Duration.ofMillis(200)) { host.navController.currentDestination?.takeIf { it.id == R.id.addPrivateAddressFragment } }
        host.navController.navigate(R.id.action_cashier_code)

        Screen.awaitText(home) { rows -> rows.firstOrNull { it == home.getString(R.string.page_mobile_payment_allow_location_permission) } }

        // Its search lists the restaurants that the nearby fetch (done by the screen once a location is known) returned.
        runBlocking { GlobalContext.get().get<NearbyRestaurantsRepository>().getRestaurants(32.0795, 34.7738) }
        host.navController.navigate(R.id.action_mobilePaymentRestaurantsFragment_to_mobilePaymentRestaurantSearchFragment)
        Screen.click(home, text = Screen.awaitText(home) { rows -> rows.firstOrNull { it.startsWith("Sakura Sushi") } })

        // The restaurant's payment code screen shows a code for the user's card that the restaurant's cashier takes.
        val code = Screen.awaitText(home) { rows -> rows.firstOrNull { it.matches(Regex("\\d{6}")) } }
        assertNull(TestBackend.payAtCashier(code, 42.0, resId = 102))
    }
}
