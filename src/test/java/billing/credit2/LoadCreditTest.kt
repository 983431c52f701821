package billing.credit2

import android.os.Looper
import app.flowstate.ResultState
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.auto_credit.views.creditmanage.CreditManageAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 51: the user picks a money card on the credit page and loads part of its balance into credit. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class LoadCreditTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    /** The credit page as [user] opens it, with one money card of 500 a month. */
    private fun open(user: Store.User): AlvoraCreditsViewModelBase {
        // The card id is built from the user's id, so the two tests' users get different cards.
        user.moneyCards.add(Store.MoneyCard("mc-" + user.id, "4580000011112222", "77", "Lunch", 500.0).apply { activated = true })
        GlobalContext.get().get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it
        return GlobalContext.get().get<AlvoraCreditsViewModelBase>().apply { setLoading(true) }
    }

    @Test
    fun loadsBalanceIntoCredit() {
        val user = TestBackend.user()
        val viewModel = open(user)
        // firstOrNull gives null while the list is still empty, so await keeps running the looper
        // until the card arrives.
        val shown = await { viewModel.moneyCardsState.value.firstOrNull() }
        viewModel.onManuallyLoadCreditClicked(shown)
        // Idling lets the click's work emit its action before the flow is read. first then
        // suspends until one action is there.
        shadowOf(Looper.getMainLooper()).idle()
        val action = runBlocking { viewModel.moneyCardsFlow.first() }
        assertEquals(CreditManageAction.NavigateToManuallyLoadCredit(shown), action)

        viewModel.loadCredit(shown.moneyCardId, 40.0)
        // takeIf keeps await looping through every state other than Success or Failed. The state
        // it settles on must then be Success(Unit).
        assertEquals(ResultState.Success(Unit), await { viewModel.creditsState.value.takeIf { it is ResultState.Success<*> || it is ResultState.Failed } })
        assertEquals(40.0, user.credit, 0.001)
        // The first list showed 500; waiting for a balance below 500 skips that stale list. 500 −
        // 40 = 460.
        assertEquals(460.0, await { viewModel.moneyCardsState.value.first().balance.takeIf { it < 500 } }, 0.001)
    }

    @Test
    fun moreThanTheCardHoldsIsRefused() {
        val user = TestBackend.user("ron@example.com", phone = "0507654321")
        val viewModel = open(user)
        val shown = await { viewModel.moneyCardsState.value.firstOrNull() }
        viewModel.loadCredit(shown.moneyCardId, 600.0)
        assertTrue(await { viewModel.creditsState.value.takeIf { it is ResultState.Success<*> || it is ResultState.Failed } } is ResultState.Failed)
        assertEquals(0.0, user.credit, 0.001)
    }
}
