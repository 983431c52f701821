package billing.credit2

import android.os.Looper
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 52: the auto-credit switch of a money card subscribes it; a refused subscription shows the error dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class AutoCreditTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun switchesAutoCreditOnAndReportsARefusal() {
        val user = TestBackend.user()
        val card = Store.MoneyCard("mc-auto", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true }
        user.moneyCards.add(card)
        GlobalContext.get().get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it
        val viewModel = GlobalContext.get().get<AlvoraCreditsViewModelBase>()
        val errorDialogs = ArrayList<Any>()
        // The collector is launched before either call, so no emission is missed. It runs on the
        // main looper, which await drives with idleFor between its checks.
        val collecting = MainScope().launch(Dispatchers.Main) { viewModel.creditBalance.collect { errorDialogs.add(it) } }

        viewModel.subscribeJalroTec(JalroTecSubscriptionBody(card.id, true))
        await { card.autoCredit.takeIf { it } }
        viewModel.subscribeJalroTec(JalroTecSubscriptionBody("mc-unknown", true))
        await { errorDialogs.firstOrNull() }
        // The collector is cancelled before the assertion, so the list can no longer grow while it
        // is checked.
        collecting.cancel()
        assertEquals(listOf(true), errorDialogs)
    }
}
