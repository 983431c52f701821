package app.galnora

import android.os.Looper
import app.flowstate.ResultState
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 55: the CASHIER tab shows the user's money cards and a code that the restaurant's till takes once. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class CashierCodeTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun cashierCodePaysAtTheTill() {
        val user = TestBackend.user()
        // Activated, with a balance of 500, so the 42.0 payment below is within it.
        user.moneyCards.add(Store.MoneyCard("mc-cashier", "4580000011112222", "c1", "Dana", 500.0).apply { activated = true })
        val koin = GlobalContext.get()
        // The view model's backend calls are then made as this user.
        koin.get<TokenSetter>().setToken(user.accessToken)

        // The tab's view model, as its fragment gets it from Koin.
        val viewModel = koin.get<MobilePaymentAnalyticsViewModel>() as GalnoRaViewModel
        val cards = await { viewModel.loadingState.value.cards.takeIf { it.isNotEmpty() } }
        viewModel.setCardName(cards.first().moneyCardId)
        // The code arrives as the Success of errorState, not of loadingState.
        val code = await { (viewModel.errorState.value as? ResultState.Success)?.data?.code }

        // payAtCashier gives null when the till takes the payment, and non-null when it refuses
        // it.
        assertNull(TestBackend.payAtCashier(code, 42.0))
        assertNotNull("a code pays once", TestBackend.payAtCashier(code, 1.0))
    }
}
