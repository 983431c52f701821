/*
 * Activates money cards through the add-card view model, as the screen would, and checks the
 * effect and the backend's card record. It tries first a number the backend refuses and then one
 * it accepts. The token and stored user are set first so the calls run as a signed-in user.
 * activate fetches a view model per call and polls the main looper for its first effect, and it
 * puts the backend call log in any failure.
 */
package app.moneycard.activation

import android.os.Looper
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moneycard.MoneyCardAction
import moneycard.MoneyCardEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 48: a money card is activated with its number; an unknown number is refused with the server's reason. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class ActivateMoneyCardTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun activatesAnIssuedCard() {
        val user = TestBackend.user()
        // As the app's sign-in leaves it: the token and the stored user.
        GlobalContext.get().get<TokenSetter>().setToken(user.accessToken)
        // Runs the write on the IO dispatcher and blocks until it ends, so the user is stored
        // before any view model is fetched.
        runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, firstName = user.firstName), true)
        }

        val refused = activate("4580000099990000")
        // The backend call log in the message shows which requests were made when the effect is of
        // the wrong kind.
        assertTrue("$refused; backend calls: ${backend.Backend.log}", refused is MoneyCardEffect.ShowSnackbarWithMessage)
        val activated = activate("4580000033334444")
        assertTrue("$activated; backend calls: ${backend.Backend.log}", activated is MoneyCardEffect.FinishWithSuccess)
        // Exactly one card with this number must be in the user's backend record, and it must be
        // activated. A missing or duplicated card gives a different list.
        assertEquals(listOf(true), user.moneyCards.filter { it.number == "4580000033334444" }.map { it.activated })
    }

    /** Runs the add-card screen's view model, as the screen gets it from Koin, and returns its first effect. */
    private fun activate(number: String): MoneyCardEffect {
        // A view model is fetched on each call, so the refused attempt's state is not carried into
        // the second one.
        val viewModel = GlobalContext.get().get<ActivateMoneyCardBaseViewModel>()
        val effects = ArrayList<MoneyCardEffect>()
        // Collection starts before any intent so no effect is lost. It runs on the main
        // dispatcher, so it only progresses when the looper is idled below.
        val collecting = MainScope().launch(Dispatchers.Main) { viewModel.effects.collect { effects.add(it) } }
        // Intents go in screen order: initial state, then the typed number, then Retry, which
        // submits it.
        viewModel.handleIntent(MoneyCardAction.SetInitialState(false, false, "", null))
        viewModel.handleIntent(MoneyCardAction.CardNumberChanged(number))
        viewModel.handleIntent(MoneyCardAction.Retry)
        // Makes up to 200 rounds of idling the main looper and sleeping 50 ms, about ten seconds
        // in all.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first effect ends the wait; the collector is cancelled before returning so it
            // does not run on after this call.
            effects.firstOrNull()?.let { collecting.cancel(); return it }
            Thread.sleep(50)
        }
        // Reached only if no effect arrived in all 200 rounds.
        error("no effect; backend calls: " + backend.Backend.log)
    }
}
