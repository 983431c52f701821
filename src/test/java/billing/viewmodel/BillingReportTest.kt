package billing.viewmodel

import android.os.Looper
import app.flowstate.UiState
import app.network3.TokenSetter
import backend.Money
import backend.TestBackend
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 50: the billing report lists the signed-in user's transactions of the month, with their total. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class BillingReportTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun reportShowsTheMonthsTransactions() {
        val user = TestBackend.user()
        Money.record(user, 42.5, 2, "card-1", "4242", 0, 101, "websiteorder")
        Money.record(user, 7.5, 2, "card-1", "4242", 0, 101, "websiteorder")
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it
        val viewModel = koin.get<BillingViewModel>()

        viewModel.setSelection(0, true)
        // The deadline bounds the loop, so a load that never finishes ends after about ten
        // seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.reportStates.value !is UiState.Success && viewModel.reportStates.value !is UiState.Error &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.reportStates.value
        // Any state other than Success, whether Error or still loading at the deadline, fails here
        // with that state in the message.
        val report = (state as? UiState.Success)?.component1() ?: error("report not loaded: $state")
        assertEquals(2, report.transactionReport.transactions.size)
        assertEquals(50.0, report.transactionReport.total, 0.001)
    }
}
