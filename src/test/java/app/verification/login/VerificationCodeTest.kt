/*
 * Checks sign-in by an SMS code. codeScreen registers the email with the authentication module,
 * puts the verification view model into the LOGIN state, and consumes the navigation reset that
 * this produces. The test then adds a listener to the receiver's listener set that forwards any
 * code to the view model. It delivers an SMS_RETRIEVED broadcast whose message holds the code the
 * backend sent, and expects NavigateToHome and a stored user with that email.
 */
package app.verification.login

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.sms.SmsListener
import com.alvora.tbapp.features.registration.sms.SmsBroadcastReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.auth.ui.NavigationEvent
import app.auth.ui.RegistrationEvent
import app.registration.auth.UserAuthenticationModule
import backend.TestBackend
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import com.alvora.tbapp.features.registration.userverification.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 12: the one-time code, read from the SMS by the app's receiver, signs the user in (RegisterScreenTest: a wrong code on screen). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class VerificationCodeTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /**
     * Makes up to 100 attempts. Each one idles the main looper, then waits up to 100 ms for the
     * flow's first element. The first non-null element wins, and the result is null if every
     * attempt times out.
     */
    private fun <T> Flow<T>.next(): T? = (1..100).firstNotNullOfOrNull {
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { withTimeoutOrNull(100) { first() } }
    }

    private fun codeScreen(email: String): VerificationCodeViewModelBase {
        val koin = GlobalContext.get()
        // registerUser suspends, so it runs under runBlocking; its result becomes part of the
        // initial state.
        val auth = runBlocking { koin.get<UserAuthenticationModule>().registerUser(UserAuthenticationBody(email)) }
        val model = koin.get<VerificationCodeViewModelBase>()
        model.handleIntent(RegistrationEvent.SetInitialState(email, null, ScreenState.LOGIN, auth, null, null, null, null, false, false, null))
        // Consuming the reset here leaves the next call to next for the effect that follows.
        assertEquals(NavigationEvent.ResetNavigation, model.effects.next())
        return model
    }

    @Test
    fun codeFromTheSmsSignsTheUserIn() {
        val user = TestBackend.user()
        val model = codeScreen(user.email)

        val receiver = GlobalContext.get().get<SmsBroadcastReceiver>()
        // The listeners are held under a wider type, so the cast to HashSet<SmsListener> is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        (receiver.listenerHolder.user as HashSet<SmsListener>).add(object : SmsListener {
            override fun onTimeout() = Unit
            override fun onCodeReceived(code: String) = model.handleIntent(RegistrationEvent.OnSmsCodeReceived(code))
        })
        // A SUCCESS status plus the message makes the receiver read the code and pass it to the
        // listeners.
        receiver.onReceive(ApplicationProvider.getApplicationContext(), Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code: ${TestBackend.codeSentTo(user.email)}\nFA+9qCX9VSu"))

        // Checked by type, so whatever NavigateToHome carries does not matter.
        assertTrue(model.effects.next() is NavigationEvent.NavigateToHome)
        // The stored user is read back; if none exists, the safe call gives null and the assertion
        // fails rather than throwing.
        assertEquals(user.email, runBlocking { GlobalContext.get().get<UserDataSource>().getUser() }?.email)
    }
}
