package com.alvora.tbapp.features.registration.register

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 8, 11 and 12 from the start: an e-mail no account has leads from the login page to registration (Back returns to the login page); the code sent to
 * the new phone, first mistyped (its message shows under the field), then right, registers and signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.registration.register.screen"]) // a sandbox of its own (a package without classes): Compose recomposes only in a sandbox's first test
class RegisterScreenTest {
    companion object { @BeforeClass @JvmStatic fun backend() { TestBackend.start() } }

    @Test
    fun anUnknownEmailRegistersWithTheCodeSentToThePhone() {
        val (_, login) = Screen.loginFromStart()
        Screen.type(login, "noa@example.com") { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "loginEmailInputTag" }
        Screen.click(login, text = login.getString(R.string.page_login_button))

        // The register page, with the e-mail filled in. System Back goes back to the login page, not out of the login.
        Screen.awaitText(login) { texts -> texts.firstOrNull { it == login.getString(R.string.page_register_continue) } }
        login.onBackPressedDispatcher.onBackPressed()
        assertFalse(login.isFinishing)
        Screen.click(login, text = login.getString(R.string.page_login_button))
        Screen.awaitText(login) { texts -> texts.firstOrNull { it == login.getString(R.string.page_register_continue) } }
        Screen.type(login, "Noa Cohen") { it.label().orEmpty().startsWith(login.getString(R.string.page_register_name)) }
        Screen.type(login, "0528765432") { it.label().orEmpty().startsWith(login.getString(R.string.page_register_phone)) }
        // The terms box: the clickable box before the terms text.
        val nodes = Screen.nodes(login, merged = true)
        nodes.take(nodes.indexOfFirst { it.label() == login.getString(R.string.page_register_b2c_terms_and_policy) })
            .last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.click(login, text = login.getString(R.string.page_register_continue))

        // The code page: a wrong code shows the server's reason under the field; the right one registers the user.
        val code = Screen.awaitText(login) { texts -> TestBackend.codeSentTo("0528765432").takeIf { confirm(login) in texts } }
        Screen.type(login, if (code == "246810") "135790" else "246810") { true }
        Screen.click(login, text = confirm(login))
        Screen.awaitText(login) { texts -> texts.firstOrNull { it == "The activation code is wrong or expired" } }
        Screen.type(login, code) { true }
        Screen.click(login, text = confirm(login))

        Screen.awaitText(login) { login.isFinishing.takeIf { it } }
        assertEquals("Noa", Store.userByName("noa@example.com")?.firstName)
        assertEquals(100003, shadowOf(login).resultCode)
    }

    private fun confirm(activity: Activity) = activity.getString(R.string.page_verification_code_confirm_button)

    private fun androidx.compose.ui.semantics.SemanticsNode.label() =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()
}
