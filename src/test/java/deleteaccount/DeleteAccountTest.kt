/*
 * Signs a user in by one-time code, then opens the account-deletion view model and expects it to
 * navigate to login. After that, the user must be gone from the backend's store and the local user
 * source must return null.
 */
package deleteaccount

import android.os.Looper
import app.navigation.NavigationEvent
import app.navigation.ScreenEvent
import app.login.usecase.CompleteLoginContract
import app.login2.LoginHandler
import com.alvora.tbapp.features.registration.login.models.CodeLoginBody
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 42: with a signed-in session, deleting the account removes it on the backend at once and signs out. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class DeleteAccountTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /**
     * Up to 100 tries: each runs the main looper, then waits 100 ms for the flow's first value,
     * and returns null if none arrives.
     */
    private fun <T> Flow<T>.next(): T? = (1..100).firstNotNullOfOrNull {
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { withTimeoutOrNull(100) { first() } }
    }

    @Test
    fun deletingTheAccountRemovesItAndSignsOut() {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        // A sign-in by one-time code opens a session (SettingsScreenTest deletes the account of one without, with a code).
        val sent = Store.sendCode(user.email)
        // The login result is passed to CompleteLoginContract, invoked as a function, and only
        // then is a session open.
        runBlocking { koin.get<LoginHandler>().login(CodeLoginBody(user.email, sent.token, sent.code)).also { koin.get<CompleteLoginContract>()(it) } }

        val model = koin.get<BaseViewModel>()
        model.handleIntent(ScreenEvent.ScreenEventOpen)

        // The first effect after opening must be the move to login, which the test reads as
        // signing out.
        assertEquals(NavigationEvent.NavigateToLogin, model.effects.next())
        assertFalse(Store.users.containsKey(user.id))
        assertNull(runBlocking { koin.get<UserDataSource>().getUser() })
    }
}
