/*
 * Tests the password step of sign-in. A right password yields LoginSuccess and stores the user,
 * and a wrong one yields the server's error text and stores no user. passwordStep sets up the
 * step's view model with the e-mail and submits a password. next idles the main looper while
 * waiting for the view model's first effect.
 */
package app.login.link

import android.os.Looper
import app.account.ui.AccountAction
import app.account.ui.LoginEffect
import backend.TestBackend
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 10: the password step signs the user in and hands on the actions the account still requires. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class PasswordAuthTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /**
     * Makes up to 100 rounds, each idling the main looper and then waiting up to 100 ms for the
     * flow's first value. It returns null after about ten seconds of waiting.
     */
    private fun <T> Flow<T>.next(): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { withTimeoutOrNull(100) { first() } }?.let { return it }
        }
        return null
    }

    /**
     * Events go in screen order: SetInitialState gives the e-mail, PasswordChanged the password,
     * and Refresh submits. The caller reads the resulting effect.
     */
    private fun passwordStep(email: String, password: String): BaseAuthViewModel {
        val model = GlobalContext.get().get<BaseAuthViewModel>()
        model.onEvent(AccountAction.SetInitialState(null, null, email, null, false))
        model.onEvent(AccountAction.PasswordChanged(password))
        model.onEvent(AccountAction.Refresh)
        return model
    }

    @Test
    fun passwordSignsInAndAUserWithoutAPhoneMustUpdateDetails() {
        // An empty phone is what makes this account one that must still update its details.
        val user = TestBackend.user(email = "noa@example.com", phone = "")

        // The cast fails the test on any other effect or on null.
        val success = passwordStep(user.email, user.password).effect.next() as LoginEffect.LoginSuccess

        assertTrue(success.user.userRequiredActions.updateUserDetailsRequired)
        // The signed-in user must also be saved in UserDataSource, not only reported in the
        // effect.
        assertEquals(user.email, runBlocking { GlobalContext.get().get<UserDataSource>().getUser() }?.email)
    }

    @Test
    fun wrongPasswordShowsTheServersReason() {
        val user = TestBackend.user()

        // ShowError is compared by equals, so the server's message must reach the effect
        // unchanged.
        assertEquals(LoginEffect.ShowError("Wrong e-mail or password"), passwordStep(user.email, "not-it").effect.next())
        // A failed password must leave no stored user.
        assertNull(runBlocking { GlobalContext.get().get<UserDataSource>().getUser() })
    }
}
