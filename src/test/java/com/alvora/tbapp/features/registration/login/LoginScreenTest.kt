package com.alvora.tbapp.features.registration.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 8 and 9 from the start (onboarding's Get started opens the login page): Google's sign-in asks the device's credential
 * service, which has no Google account here (NoGoogleAccount), and the page says so; Facebook's opens the SDK's login activity, whose cancel the page
 * takes back; an e-mail typed there gets a one-time code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class, com.alvora.tbapp.NoGoogleAccount::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.registration.login.screen"]) // a sandbox of its own (a package without classes): Compose recomposes only in a sandbox's first test
class LoginScreenTest {
    companion object { @BeforeClass @JvmStatic fun backend() { TestBackend.start() } }

    @Test
    fun socialSignInsAnswerAndAnEmailGetsItsCode() {
        val user = TestBackend.user()
        val (_, login) = Screen.loginFromStart()

        Screen.click(login, text = login.getString(R.string.page_login_google_button))
        Screen.awaitText(login) { viewTexts(login.window.decorView).firstOrNull { it == login.getString(R.string.error_message_general) } }

        Screen.click(login, text = login.getString(R.string.page_login_facebook_button))
        val facebook = shadowOf(login).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", facebook.intent.component!!.className)
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)

        Screen.type(login, user.email) { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.TestTag) { null } == "loginEmailInputTag" }
        Screen.click(login, text = login.getString(R.string.page_login_button))
        Screen.awaitText(login) { TestBackend.codeSentTo(user.email) }
    }

    private fun viewTexts(view: View): List<String> =
        listOfNotNull((view as? TextView)?.text?.toString()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewTexts(g.getChildAt(it)) } } ?: emptyList())
}
