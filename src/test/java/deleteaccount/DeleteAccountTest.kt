package deleteaccount

import android.os.Looper
import app.auth.ui.RegistrationEvent
import app.navigation.NavigationEvent
import app.navigation.ScreenEvent
import app.registration.auth.UserAuthenticationModule
import app.verification.login.VerificationCodeViewModelBase
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import com.alvora.tbapp.features.registration.userverification.ScreenState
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

/** Job 42: deleting the account removes it on the backend and signs out; without a session a one-time code confirms it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class DeleteAccountTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    private fun <T> Flow<T>.next(): T? = (1..100).firstNotNullOfOrNull {
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { withTimeoutOrNull(100) { first() } }
    }

    @Test
    fun deletingTheAccountRemovesItAndSignsOut() {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        TestBackend.signIn(user)

        val model = koin.get<BaseViewModel>()
        model.handleIntent(ScreenEvent.ScreenEventOpen)

        assertEquals(NavigationEvent.NavigateToLogin, model.effects.next())
        assertFalse(Store.users.containsKey(user.id))
        assertNull(runBlocking { koin.get<UserDataSource>().getUser() })
    }

    @Test
    fun theCodeSentToTheUserConfirmsTheDeletion() {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        val auth = runBlocking { koin.get<UserAuthenticationModule>().registerUser(UserAuthenticationBody(user.email)) }
        val code = koin.get<VerificationCodeViewModelBase>()
        code.handleIntent(RegistrationEvent.SetInitialState(user.email, null, ScreenState.DELETE_ACCOUNT, auth, null, null, null, null, false, false, null))
        code.effects.next()

        code.handleIntent(RegistrationEvent.OnSmsCodeReceived(TestBackend.codeSentTo(user.email)!!))

        assertEquals(app.auth.ui.NavigationEvent.NavigateToLogin, code.effects.next())
        assertFalse(Store.users.containsKey(user.id))
    }
}
