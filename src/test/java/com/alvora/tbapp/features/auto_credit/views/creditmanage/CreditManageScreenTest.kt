package com.alvora.tbapp.features.auto_credit.views.creditmanage

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Jobs 51/52 on screen: the credit page, opened as the account menu opens it, lists the money card; tapping it opens the transfer flow, which loads 40 into credit. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.auto_credit.views.creditmanage", "app.jalbelio"],
)
class CreditManageScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun cardOpensTheTransferThatLoadsCredit() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        user.moneyCards.add(Store.MoneyCard("mc-credit", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true })
        GlobalContext.get().get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it

        val intent = Intent(ApplicationProvider.getApplicationContext(), NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.alvora_credit_manage_nav_graph)
        val activity = Robolectric.buildActivity(NewGraphedActivity::class.java, intent).setup().get()
        Screen.click(activity, text = Screen.awaitText(activity) { rows -> rows.firstOrNull { it.startsWith("2222 ") } })

        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_transfer_balance_to_credit_title) } }
        val field = Screen.nodes(activity).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("40"))
        Screen.click(activity, text = activity.getString(R.string.page_transfer_balance_to_credit_main_cta))
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_transfer_balance_to_credit_success_text, "40") } }
        assertEquals(40.0, user.credit, 0.001)
    }
}
