package app.moneycard4

import android.os.Looper
import app.flowstate.UiState
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.Dispatchers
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

/** Job 49: the over-the-limit screen shows the card's rule and the user's credit cards; the limits set are kept. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class OverTheLimitRuleTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun setsDailyAndMonthlyLimits() {
        val user = TestBackend.user()
        val card = Store.MoneyCard("mc-otl", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true }
        user.moneyCards.add(card)
        TestBackend.saveCard(user, lastDigits = "4242")
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it
        runBlocking(Dispatchers.IO) { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, firstName = user.firstName), true) }
        val viewModel = koin.get<MoneyCardViewModel>()

        viewModel.selectCard("mc-otl") // the screen opens with the card's id
        val packet = await { (viewModel.cards.value as? UiState.Success)?.component1() }
        assertEquals(1, packet.creditCards.size)
        // As the form leaves the rule: switched on, daily 100 and monthly 1000, no single-order limit.
        viewModel.updateRule(packet.rule.copy(ruleActive = true, dailyLimit = 100, monthlyLimit = 1000))
        val saved = await { viewModel.rules.value.takeIf { it is UiState.Loading || it is UiState.Error } }
        assertTrue("$saved", saved is UiState.Loading)
        assertEquals(listOf(true, 100, 1000, false), listOf(card.ruleActive, card.dailyLimit, card.monthlyLimit, card.singleLimitEnabled))
        assertTrue(card.dailyLimitEnabled && card.monthlyLimitEnabled)
    }
}
