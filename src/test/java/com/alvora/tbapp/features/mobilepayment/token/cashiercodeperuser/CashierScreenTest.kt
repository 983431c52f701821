package com.alvora.tbapp.features.mobilepayment.token.cashiercodeperuser

import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import org.junit.Assert.assertNull
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 55 on screen: Home's CASHIER tab opens the cashier code page, which shows the user's card and a code the till takes; the code counts down and is renewed when its time runs out. */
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
        val user = TestBackend.user()
        user.moneyCards.add(Store.MoneyCard("mc-till", "4580000011112222", "c1", "Dana", 500.0).apply { activated = true })
        user.features.add(9) // the company's cards pay at the till (mobile payment): Home shows the CASHIER tab
        Store.payCodeLifetime = Duration.ofSeconds(6) // short-lived codes, to see one run out
        val activity = SignedInHome.start(user)
        Screen.click(activity, text = activity.getString(R.string.bottom_navigation_cashier_code))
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
