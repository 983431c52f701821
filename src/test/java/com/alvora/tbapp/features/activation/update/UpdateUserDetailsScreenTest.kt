package com.alvora.tbapp.features.activation.update

import activation.update.content.UpdateUserDetailsNavArgs
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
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

/** Job 40 on screen: a user who signs in without a phone gets the details form; the phone typed there, terms accepted, gets a code. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.activation.update"]) // a sandbox of its own: Compose recomposes only in a sandbox's first test
class UpdateUserDetailsScreenTest {
    companion object { @BeforeClass @JvmStatic fun backend() { TestBackend.start() } }

    @Test
    fun thePhoneGivenInTheFormGetsItsCode() {
        val user = TestBackend.user(email = "noa@example.com", phone = "")
        val signedIn = TestBackend.signIn(user)

        // The sign-in's verification step sends a user with required actions to the details graph, with these arguments.
        val activity = Robolectric.buildActivity(RegistrationNavigationActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.registration_activity_fragment_root) as NavHostFragment).navController
        nav.navigate(R.id.b2b_onboarding_graph, UpdateUserDetailsNavArgs(signedIn, null).toBundle())

        Screen.awaitText(activity) { texts -> texts.firstOrNull { it.startsWith("Mobile phone") } }
        val phone = Screen.nodes(activity, merged = true).first { SemanticsActions.SetText in it.config &&
            it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString().orEmpty().startsWith("Mobile phone") }
        phone.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0528765432"))
        // The form scrolls down to the terms box, below the four fields; the clickable boxes without text are then the terms box, the promotions box and back.
        Screen.nodes(activity).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
        shadowOf(Looper.getMainLooper()).idle()
        val boxes = Screen.nodes(activity, merged = true).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
        boxes[0].config[SemanticsActions.OnClick].action!!.invoke()
        Screen.click(activity, text = activity.getString(R.string.page_register_continue))

        Screen.awaitText(activity) { TestBackend.codeSentTo("0528765432") }
        Screen.awaitText(activity) { nav.currentDestination?.id?.takeIf { it == R.id.verificationCodeFragment } }
    }
}
