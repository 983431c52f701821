/*
 * Follows a Google sign-in, for an e-mail that already has an account, across three view models.
 * Login sends it to registration, and registration finds the e-mail taken and routes to code
 * entry. The code screen then links the Google id once the code the backend sent is entered. A
 * second Google sign-in must then succeed directly. next and await idle the main looper between
 * checks so posted work and flow emissions can happen.
 */
package app.login.coroutines

import android.os.Looper
import app.auth.ui.RegistrationEvent
import app.registration.state.NavigationEvent
import app.registration.state.RegisterEvent
import app.registration.viewmodel.RegisterBaseViewModel
import app.verification.login.VerificationCodeViewModelBase
import backend.TestBackend
import com.alvora.tbapp.features.account.models.GoogleUser
import com.alvora.tbapp.features.registration.userverification.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import login.events.LoginEffect
import login.events.LoginEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 9: a Google account no user has yet is linked to the existing account with a code, and then signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class SocialLoginTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /**
     * Makes up to 100 rounds of idling the main looper and waiting 100 ms for the flow's first
     * value. firstNotNullOfOrNull stops at the first round that yields one, or gives null after
     * all rounds.
     */
    private fun <T> Flow<T>.next(): T? = (1..100).firstNotNullOfOrNull {
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { withTimeoutOrNull(100) { first() } }
    }

    /**
     * Returns true as soon as done holds. Otherwise it idles the looper and sleeps 50 ms, and
     * after 100 checks (about five seconds) it returns false.
     */
    private fun await(done: () -> Boolean) = (1..100).any { done() || run { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); false } }

    @Test
    fun googleAccountIsLinkedWithACodeThenSignsIn() {
        val user = TestBackend.user()
        // What Google's credential manager hands the app (a stand-in: no real sign-in here).
        val google = GoogleUser("Dana Levi", user.email, "g-1234", "google-id-token")
        val koin = GlobalContext.get()

        val login = koin.get<LoginBaseViewModel>()
        login.onEvent(LoginEvent.OnGoogleSignInResult(google))
        // assertEquals compares with equals, so the effect must carry this same GoogleUser and a
        // null source.
        assertEquals(LoginEffect.NavigateToRegister(googleUser = google, source = null), login.effects.next())

        // The register screen finds the e-mail taken and offers to link the existing account.
        val register = koin.get<RegisterBaseViewModel>()
        register.onEvent(RegisterEvent.SetInitialState(null, null, google, null))
        // LoginClicked is sent only once the existing-e-mail flag is up.
        await { register.uiState.value.showExistingEmailAlert }
        register.onEvent(RegisterEvent.LoginClicked)
        // The authentication response and Google user in this event become part of the code
        // screen's initial state below.
        val toCode = register.events.next() as NavigationEvent.NavigateToCodeAuth

        val code = koin.get<VerificationCodeViewModelBase>()
        code.handleIntent(RegistrationEvent.SetInitialState(user.email, null, ScreenState.LOGIN, toCode.authenticationResponse,
            null, toCode.googleUser, null, null, false, false, null))
        // Takes and drops the first effect after the initial state, so the next read sees the
        // outcome of the code.
        code.effects.next()
        // The code is the one the backend recorded for this e-mail; !! fails the test if none was
        // sent.
        code.handleIntent(RegistrationEvent.OnSmsCodeReceived(TestBackend.codeSentTo(user.email)!!))
        assertTrue(code.effects.next() is app.auth.ui.NavigationEvent.NavigateToHome)
        // The backend's user record must now hold the Google id.
        assertEquals("g-1234", user.googleId)

        val again = koin.get<LoginBaseViewModel>()
        again.onEvent(LoginEvent.OnGoogleSignInResult(google))
        // A fresh login view model given the same Google result must now yield LoginSuccess rather
        // than NavigateToRegister.
        assertEquals(LoginEffect.LoginSuccess(false, null), again.effects.next())
    }
}
