package com.alvora.tbapp.features.home

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.PlacesStandIn
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.registration.RegistrationNavigationActivity
import com.google.android.libraries.places.api.net.PlacesClient
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Jobs 0 and 1: a first start goes through onboarding, then Home shows its bottom bar.
 * Compose binds its frame clock to the first test's Choreographer, which Robolectric replaces per test, so a later test
 * in the same sandbox gets no recomposition from state written outside composition: the wizard, which needs it, runs
 * first (name order), in a sandbox of its own (its own instrumented packages).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.onboarding"],
)
class FirstRunTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun firstStartGoesThroughOnboardingToHome() {
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(HomeNavigationActivity::class.java, launch).create()
        assertTrue(launcher.get().isFinishing)
        val onboardingIntent = shadowOf(launcher.get()).nextStartedActivity
        assertEquals(OnBoardingNavigationActivity::class.java.name, onboardingIntent.component!!.className)
        launcher.destroy()

        val onboarding = Robolectric.buildActivity(OnBoardingNavigationActivity::class.java, onboardingIntent).setup().get()
        frames()
        // The wizard's last step (job 1's test goes through its pages).
        onboarding.finishOnBoarding()

        val homeIntent = shadowOf(onboarding).nextStartedActivity
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java, homeIntent).setup().get()
        frames()
        val texts = Screen.nodes(home).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() }
        for (tab in listOf(R.string.bottom_navigation_restaurants_list, R.string.bottom_navigation_search,
            R.string.bottom_navigation_my_orders, R.string.bottom_navigation_my_account)) {
            assertTrue(texts.toString(), app.getString(tab) in texts)
        }
    }

    /** Job 1: the wizard's pages: welcome, log in, then the push permission page and the address step. */
    @Test
    fun aUserGoesFromWelcomeThroughLoginPushPermissionAndAddress() {
        ShadowChoreographer.setPaused(true)
        // Google's Places server can't be had here: its stand-in answers from the backend stand-in's streets.
        GlobalContext.loadKoinModules(module { single<PlacesClient> { PlacesStandIn.client() } })
        val onboarding = Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).setup().get()
        repeat(5) { frames(); Thread.sleep(100) }
        Screen.click(onboarding, tag = "getStartedButton")
        val login = shadowOf(onboarding).nextStartedActivityForResult
        assertEquals(RegistrationNavigationActivity::class.java.name, login.intent.component!!.className)
        // The user signs in (an account with no saved address) and the login screen closes.
        val user = TestBackend.user()
        TestBackend.signIn(user)
        shadowOf(onboarding).receiveResult(login.intent, Activity.RESULT_OK, null)
        repeat(5) { frames(); Thread.sleep(100) }
        // The push page is shown; then the address step, whose search field asks the Places SDK.
        Screen.click(onboarding, text = onboarding.getString(R.string.onboarding_push_notifications_not_now))
        repeat(5) { frames(); Thread.sleep(100) }
        val tags = Screen.nodes(onboarding).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } }
        assertTrue(tags.toString(), "getStartedAutoCompleteTextField" in tags)
        // The user types a street into the address field, which hints at street and house number, and the search suggests it.
        val field = Screen.nodes(onboarding, merged = true).first { SemanticsActions.SetText in it.config }
        assertTrue(field.config.getOrElseNullable(SemanticsProperties.Text) { null }.toString(), field.config.getOrElseNullable(SemanticsProperties.Text) { null }
            ?.any { it.text == onboarding.getString(R.string.auto_complete_area_house_number_hint) } == true)
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Dizengoff 50"))
        // The suggestion is the list's second row, below the window's fold: the user scrolls to it.
        Screen.awaitText(onboarding) { texts ->
            Screen.nodes(onboarding).firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(1) }
            texts.firstOrNull { it == "Dizengoff 50, Tel Aviv" }
        }
        // The user picks it and goes on to the restaurants: the address is saved to the account with its number.
        Screen.click(onboarding, text = "Dizengoff 50, Tel Aviv")
        Screen.click(onboarding, text = onboarding.getString(R.string.page_on_boarding_location_to_restaurants_text))
        TestBackend.await { user.addresses.singleOrNull { it.streetName == "Dizengoff" && it.houseNumber == "50" } }
        // Onboarding counts as done: the next start opens Home.
        assertTrue(Robolectric.buildActivity(HomeNavigationActivity::class.java).create().get().isFinishing.not())
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
