package com.alvora.tbapp.features.registration.login

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.registration.RegistrationNavigationActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 8 on screen: the registration activity opens the login page; an e-mail typed there gets a one-time code. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.registration.login"]) // a sandbox of its own: Compose recomposes only in a sandbox's first test (FirstRunTest)
class LoginScreenTest {
    companion object { @BeforeClass @JvmStatic fun backend() { TestBackend.start() } }

    @Test
    fun anEmailTypedOnTheLoginPageGetsItsCode() {
        val user = TestBackend.user()
        val activity = Robolectric.buildActivity(RegistrationNavigationActivity::class.java).setup().get()

        val field = await(activity) { Screen.nodes(activity).firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.RequestFocus].action!!.invoke() // focused first, as a tap does, then typed into
        shadowOf(Looper.getMainLooper()).idle()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(user.email))
        Screen.click(activity, text = activity.getString(R.string.page_login_button))

        await(activity) { TestBackend.codeSentTo(user.email) }
    }

    private fun <T> await(activity: Activity, find: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            find()?.let { return it }
            Thread.sleep(50)
        }
        error("not reached; screen: " + Screen.nodes(activity, merged = true).map { it.config } + "; backend calls: " + backend.Backend.log)
    }
}
