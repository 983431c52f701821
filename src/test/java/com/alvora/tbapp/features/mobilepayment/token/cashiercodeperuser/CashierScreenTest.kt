package com.alvora.tbapp.features.mobilepayment.token.cashiercodeperuser

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.location.usecases.AddressSelector
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 55 on screen: the CASHIER tab's graph opens the cashier code page, which shows the user's card and a code the till takes; the code counts down and is renewed when its time runs out. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.galnora"],
)
class CashierScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun cashierPageShowsACodeThatPays() {
        ShadowChoreographer.setPaused(true)
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        user.moneyCards.add(Store.MoneyCard("mc-till", "4580000011112222", "c1", "Dana", 500.0).apply { activated = true })
        koin.get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        val a = TestBackend.address(user)
        koin.get<AddressSelector>().selectAddress(UserAddress(addressId = a.id, cityId = a.cityId, cityName = a.cityName, streetID = a.streetId, streetName = a.streetName, houseNumber = a.houseNumber))

        Store.payCodeLifetime = Duration.ofSeconds(6) // short-lived codes, to see one run out
        // Home's CASHIER tab opens this graph (home_nav_graph's action_cashier_code).
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.mobile_payment_nav_graph)
        val activity = Robolectric.buildActivity(NewGraphedActivity::class.java, intent).setup().get()
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it.endsWith("2222") } }
        val code = Screen.awaitText(activity) { rows -> rows.firstOrNull { it.matches(Regex("\\d{6}")) } }
        // The code counts down the seconds it has left, and when they run out a new code takes its place.
        fun secondsLeft() = Screen.awaitText(activity) { rows -> rows.firstNotNullOfOrNull { Regex("title: (\\d+)").find(it)?.groupValues?.get(1)?.toInt()?.takeIf { s -> s > 0 } } }
        val first = secondsLeft()
        Screen.awaitText(activity) { rows -> rows.firstOrNull { Regex("title: (\\d+)").find(it)?.groupValues?.get(1)?.toInt()?.let { s -> s in 1 until first } == true } }
        val renewed = Screen.awaitText(activity) { rows -> rows.firstOrNull { it.matches(Regex("\\d{6}")) && it != code } }
        assertNull(TestBackend.payAtCashier(renewed, 42.0))
    }
}
