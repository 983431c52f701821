package com.alvora.tbapp.features.home

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.registration.RegistrationNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 0: a first start goes through onboarding, then Home shows its bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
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
        val texts = nodes(home).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() }
        for (tab in listOf(R.string.bottom_navigation_restaurants_list, R.string.bottom_navigation_search,
            R.string.bottom_navigation_my_orders, R.string.bottom_navigation_my_account)) {
            assertTrue(texts.toString(), app.getString(tab) in texts)
        }
    }

    /** Job 1: the wizard's welcome page sends the user to log in; going on as a guest ends onboarding. */
    @Test
    fun wizardSendsTheUserToLogInAndAGuestGoesOn() {
        ShadowChoreographer.setPaused(true)
        val onboarding = Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).setup().get()
        frames()
        click(onboarding, "getStartedButton")
        val login = shadowOf(onboarding).nextStartedActivityForResult
        assertEquals(RegistrationNavigationActivity::class.java.name, login.intent.component!!.className)
        // The user goes on as a guest: the login screen closes without signing in.
        shadowOf(onboarding).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        frames()
        assertTrue("asks for an address", onboarding.showAddressPrompt.value)
        // Onboarding counts as done: the next start opens Home.
        assertTrue(Robolectric.buildActivity(HomeNavigationActivity::class.java).create().get().isFinishing.not())
    }

    private fun click(activity: Activity, tag: String) {
        // The page may still wait for the backend (the user's load runs off the main thread).
        val node = (1..100).firstNotNullOfOrNull {
            frames()
            nodes(activity, merged = true).firstOrNull {
                SemanticsActions.OnClick in it.config && it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag
            } ?: null.also { Thread.sleep(50) }
        } ?: error("no $tag in " + nodes(activity).map { it.config })
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun nodes(activity: Activity, merged: Boolean = false): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { out.add(node); node.children.forEach(::walk) }
        fun views(view: View) {
            if (view is ViewRootForTest) walk(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        views(activity.window.decorView)
        return out
    }
}
