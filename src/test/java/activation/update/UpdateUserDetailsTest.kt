/*
 * Drives the details-update flow through two view models taken from Koin. The form view model is
 * given a phone number and continues. Its first UI event must be the move to the verification
 * code, and its data seeds the code view model. Delivering the code the test backend sent should
 * end in the account-update-success navigation, with the backend's user now holding the number.
 */
package activation.update

import android.os.Looper
import app.auth.ui.NavigationEvent
import app.auth.ui.RegistrationEvent
import app.verification.login.VerificationCodeViewModelBase
import backend.TestBackend
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsArgs
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsBody
import com.alvora.tbapp.features.registration.userverification.ScreenState
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import update.presentation.UpdateUserDetailsEffect
import update.presentation.UpdateUserDetailsEvent

/** Job 40: a user whose account lacks a phone gives it in the details form and confirms it with the code sent there. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class UpdateUserDetailsTest {
    /**
     * Starts the test backend once, before any test in the class.
     */
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /**
     * Makes up to 100 attempts. Each failed check idles the main looper and sleeps 50 ms, so it
     * gives up after about 5 seconds and returns false.
     */
    private fun await(done: () -> Boolean) = (1..100).any { done() || run { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); false } }

    @Test
    fun missingPhoneIsGivenAndConfirmedWithACode() {
        val user = TestBackend.user(email = "noa@example.com", phone = "")
        val koin = GlobalContext.get()
        val signedIn = TestBackend.signIn(user)

        // The details form as its fragment sets it up from the signed-in user's required actions.
        val form = koin.get<UpdateUserDetailsBaseViewModel>()
        // The form receives an empty JSON object as its response before its fields are
        // initialised.
        form.handleResponse(koin.get<ObjectMapper>().createObjectNode())
        form.onAction(UpdateUserDetailsEvent.InitializeFields(signedIn.userRequiredActions.updateUserDetailsForm!!.userInfoFields))
        form.onAction(UpdateUserDetailsEvent.FieldValueChanged("CellNumber", "0528765432"))
        form.onAction(UpdateUserDetailsEvent.Continue)
        await { !form.uiState.value.isLoading }
        // Waits up to a second for the first event. If none arrives, or a different effect does,
        // the cast fails the test.
        val toCode = runBlocking { withTimeoutOrNull(1000) { form.uiEventsFlow.first() } } as UpdateUserDetailsEffect.NavigateToVerificationCode

        val code = koin.get<VerificationCodeViewModelBase>()
        // Everything except the signed-in user's encrypted id and token comes from the form's
        // navigation effect.
        code.handleIntent(RegistrationEvent.SetInitialState(toCode.userEmail, toCode.userPhone, ScreenState.UPDATE_USER_DETAILS, null, null, null, null,
            null, false, false, UpdateUserDetailsArgs(UpdateUserDetailsBody(toCode.userDetailsJson, toCode.token), signedIn.encryptedID.orEmpty(), signedIn.token!!)))
        // Waits until the code screen emits its first effect, polling in 100 ms windows.
        await { runBlocking { withTimeoutOrNull(100) { code.effects.first() } } != null }
        // Uses the code the test backend recorded as sent to that number. The !! fails if none was
        // sent.
        code.handleIntent(RegistrationEvent.OnSmsCodeReceived(TestBackend.codeSentTo("0528765432")!!))

        var done: NavigationEvent? = null
        await { done = runBlocking { withTimeoutOrNull(100) { code.effects.first() } }; done != null }
        assertEquals(NavigationEvent.NavigateToAccountUpdateSuccess(null), done)
        // Reads the backend store's user object, which the update changes.
        assertEquals("0528765432", user.cellphone)
    }
}
