/*
 * Checks that registering with a phone number another account already has is refused. submit fills
 * the form through the view model's events in a set order and ends with the submit. next then
 * waits on the view model's events flow for the first value. The test expects a snackbar telling
 * the user the phone number already exists.
 */
package app.registration.viewmodel

import android.os.Looper
import app.registration.state.NavigationEvent
import app.registration.state.RegisterEvent
import backend.TestBackend
import com.alvora.tbapp.R
import kotlinx.coroutines.flow.Flow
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

/** Job 11: a phone that another account has is refused (RegisterScreenTest registers a new user from the start). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class RegisterTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /**
     * Makes up to 100 tries of 100 ms each, so it gives up with null after about ten seconds. A
     * null makes the assertEquals below fail.
     */
    private fun <T> Flow<T>.next(): T? = (1..100).firstNotNullOfOrNull {
        shadowOf(Looper.getMainLooper()).idle()
        // runBlocking holds the main thread. The idle before each try lets work posted to the main
        // looper run first. withTimeoutOrNull turns a quiet try into null, so the next try starts.
        runBlocking { withTimeoutOrNull(100) { first() } }
    }

    /**
     * apply returns the view model itself, so the caller can read its events after the submit.
     */
    private fun submit(phone: String) = GlobalContext.get().get<RegisterBaseViewModel>().apply {
        // Resets the form with null initial values before any field is set.
        onEvent(RegisterEvent.SetInitialState(null, null, null, null))
        onEvent(RegisterEvent.NameChanged("Noa Cohen"))
        onEvent(RegisterEvent.EmailChanged("noa@example.com"))
        onEvent(RegisterEvent.PhoneChanged(phone))
        onEvent(RegisterEvent.TermsCheckedChanged(true))
        onEvent(RegisterEvent.SubmitClicked)
    }

    @Test
    fun aPhoneOfAnotherAccountIsRefused() {
        // The user gets an email unlike the form's, so only the phone collides. cellphone reads
        // back the phone the backend stored.
        val taken = TestBackend.user(email = "omer@example.com", phone = "0549876543").cellphone
        assertEquals(NavigationEvent.ShowSnackbar(R.string.page_register_phone_number_exist_issue), submit(taken).events.next())
    }
}
