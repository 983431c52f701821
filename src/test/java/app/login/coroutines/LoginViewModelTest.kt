/*
 * Drives the login view model with a malformed e-mail and then with a known one. It checks the
 * validation error, the navigation effect to code entry, and that the backend recorded a code for
 * the address. Effects are read with nextEffect, which idles the Robolectric main looper between
 * short waits so work posted to the main thread can run.
 */
package app.login.coroutines

import android.os.Looper
import com.alvora.tbapp.features.registration.authentication.model.PhoneAuthenticationResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import login.events.LoginEffect
import login.events.LoginEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 8 (log in by e-mail): a known address gets a one-time code and the login goes on to the code step. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class LoginViewModelTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { backend.TestBackend.start() } }

    /**
     * Makes up to 100 rounds, each idling the main looper and then waiting up to 100 ms for an
     * effect. With no effect it gives up after about ten seconds of waiting and returns null.
     */
    private fun LoginBaseViewModel.nextEffect(): LoginEffect? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // withTimeoutOrNull turns a missed round into null, which ?.let skips. The first
            // effect that arrives returns from nextEffect at once.
            runBlocking { withTimeoutOrNull(100) { effects.first() } }?.let { return it }
        }
        return null
    }

    @Test
    fun knownEmailGetsACodeAndGoesToTheCodeStep() {
        val user = backend.TestBackend.user()
        val model = GlobalContext.get().get<LoginBaseViewModel>()

        model.onEvent(LoginEvent.EmailChanged("not-an-address"))
        model.onEvent(LoginEvent.Refresh)
        // Asserted right after Refresh with no looper idling, so emailError must already be set
        // when onEvent returns.
        assertEquals("invalid_email", model.uiState.value.emailError)

        model.onEvent(LoginEvent.EmailChanged(user.email))
        model.onEvent(LoginEvent.Refresh)
        // The cast fails the test if the first effect is of another kind, and also if nextEffect
        // returned null.
        val effect = model.nextEffect() as LoginEffect.NavigateToCodeAuth
        assertEquals(user.email, effect.userName)
        assertTrue(effect.authenticationResponse is PhoneAuthenticationResponse)
        // The backend must hold a code sent to this address, not just the view model having
        // navigated.
        assertNotNull(backend.TestBackend.codeSentTo(user.email))
    }
}
