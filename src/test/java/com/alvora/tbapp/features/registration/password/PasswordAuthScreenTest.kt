package com.alvora.tbapp.features.registration.password

import androidx.compose.ui.semantics.SemanticsProperties
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 10 and 41 from the start: a company account signs in with its password; one that forgot it asks for a reset, signs in
 * with the temporary password sent, and the backend's reset flag leads it to set a new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.registration.password.screen"]) // a sandbox of its own (a package without classes): Compose recomposes only in a sandbox's first test
class PasswordAuthScreenTest {
    companion object { @BeforeClass @JvmStatic fun backend() { TestBackend.start() } }

    @Test
    fun aForgottenPasswordIsResetAndReplaced() {
        val user = TestBackend.user(email = "ron@example.com", phone = "0541112222").apply { companyId = 77 }
        val (_, login) = Screen.loginFromStart()
        Screen.type(login, user.email) { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "loginEmailInputTag" }
        Screen.click(login, text = login.getString(R.string.page_login_button))

        // The password page: the user forgot it and asks for a reset, which sends a temporary password.
        Screen.awaitText(login) { texts -> texts.firstOrNull { it == login.getString(R.string.forgot_password) } }
        Screen.click(login, text = login.getString(R.string.forgot_password))
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, text = login.getString(android.R.string.ok))
        val temporary = Screen.awaitText(login) { TestBackend.codeSentTo(user.email) }

        Screen.type(login, temporary) { true }
        Screen.click(login, text = login.getString(R.string.login))

        // The reset flag: the new password page.
        Screen.awaitText(login) { texts -> texts.firstOrNull { it == "Update password" } }
        Screen.type(login, "Summer2027") { it.label() == "Password" }
        Screen.type(login, "Summer2027") { it.label() == "Confirm password" }
        Screen.click(login, text = "Update password")
        Screen.awaitText(login) { "Summer2027".takeIf { it == user.password } }
        assertFalse(user.resetPassword)
    }

    private fun androidx.compose.ui.semantics.SemanticsNode.label() =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString().orEmpty()
}
