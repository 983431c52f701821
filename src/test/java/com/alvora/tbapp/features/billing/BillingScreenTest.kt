package com.alvora.tbapp.features.billing

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.network3.TokenSetter
import backend.Money
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 50 on screen: the billing report page, opened as the account menu opens it, lists the month's transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.billing.report2"],
)
class BillingScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun reportPageListsTheTransactions() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        user.moneyCards.add(Store.MoneyCard("mc-report", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true })
        Money.record(user, 42.5, 2, "card-1", "4242", 0, 101, "websiteorder")
        Money.record(user, 7.5, 1, "mc-report", "2222", 0, 101, "pickup")
        GlobalContext.get().get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it

        val intent = Intent(ApplicationProvider.getApplicationContext(), NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.billing_report_nav_graph)
        val activity = Robolectric.buildActivity(NewGraphedActivity::class.java, intent).setup().get()
        // Both payment methods' transactions, in the combined list shown first.
        Screen.awaitText(activity) { rows -> rows.takeIf { "42.5" in it && "7.5" in it } }
    }
}
