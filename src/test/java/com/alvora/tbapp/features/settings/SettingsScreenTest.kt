package com.alvora.tbapp.features.settings

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import app.extensions.markNotificationPermissionAsked
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import settings.push.PushNotificationsStore

/**
 * Jobs 43 and 42 from Home's account tab: Settings' marketing switch is saved on the account (also with the device's
 * notifications off) and its push switch on the device; a user signed in by password (no session) deletes the account with the one-time code sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.settings.screen"]) // a sandbox of its own (a package without classes): Compose recomposes only in a sandbox's first test
class SettingsScreenTest {
    companion object { @BeforeClass @JvmStatic fun backend() { TestBackend.start() } }

    @Test
    fun switchesAreSavedAndTheAccountIsDeletedWithTheCodeSent() {
        val user = TestBackend.user()
        val settings = openSettings(user)

        // Job 43: each switch, tapped, turns on and is saved.
        toggle(settings, 0)
        Screen.awaitText(settings) { user.wantPromotions.takeIf { it && switches(settings)[0] == ToggleableState.On } }
        toggle(settings, 1)
        Screen.awaitText(settings) { switches(settings)[1].takeIf { it == ToggleableState.On } }
        assertTrue(GlobalContext.get().get<PushNotificationsStore>().isPushEnabled.value)

        // Job 42: the delete-account sheet, then the code sent to the user confirms the deletion.
        Screen.click(settings, text = settings.getString(R.string.page_settings_delete_account))
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, text = settings.getString(R.string.page_delete_account_submission_text))
        val code = Screen.awaitText(settings) { texts -> TestBackend.codeSentTo(user.email)?.takeIf { confirm(settings) in texts } }
        Screen.type(settings, code) { true }
        Screen.click(settings, text = confirm(settings))
        Screen.awaitText(settings) { Store.users.containsKey(user.id).takeIf { !it } }
        assertFalse(Store.users.containsKey(user.id))
    }

    /** The device's notifications are off for the app (and it has asked for them before): the marketing switch still turns on and is saved. */
    @Test
    @Config(instrumentedPackages = ["com.alvora.tbapp.features.settings.promotions"]) // a sandbox of its own (a package without classes), for Compose
    fun marketingTurnsOnWithNotificationsOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        app.markNotificationPermissionAsked()
        val user = TestBackend.user("noa@example.com") // not the other case's user, whose switch that case turns on
        val settings = openSettings(user)
        toggle(settings, 0)
        Screen.awaitText(settings) { user.wantPromotions.takeIf { it && switches(settings)[0] == ToggleableState.On } }
    }

    /** Signed in with an address, from Home's account tab to the settings page. */
    private fun openSettings(user: Store.User): Activity {
        ShadowChoreographer.setPaused(true)
        TestBackend.address(user)
        TestBackend.signIn(user)
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        GlobalContext.get().get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_account))
        val row = home.getString(R.string.page_account_settings)
        Screen.awaitText(home) { texts ->
            Screen.nodes(home).firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(8) }
            texts.firstOrNull { it == row }
        }
        Screen.click(home, text = row)
        val settings = Robolectric.buildActivity(NewGraphedActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Screen.awaitText(settings) { texts -> texts.firstOrNull { it == settings.getString(R.string.page_settings_delete_account) } }
        return settings
    }

    private fun confirm(activity: Activity) = activity.getString(R.string.page_verification_code_confirm_button)

    private fun switches(activity: Activity) =
        Screen.nodes(activity, merged = true).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null } }

    private fun toggle(activity: Activity, index: Int) {
        Screen.nodes(activity, merged = true).filter { SemanticsProperties.ToggleableState in it.config }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
