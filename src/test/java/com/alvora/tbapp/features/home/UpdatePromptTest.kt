package com.alvora.tbapp.features.home

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import appupdate.UpdateState
import appupdate.UpdateStateStore
import backend.TestBackend
import org.robolectric.Shadows.shadowOf
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 61: Home offers a new version from the store; its update button starts the store's update flow, whose result Home hands to the update controller. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.home.update"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class UpdatePromptTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun homeOffersTheNewVersion() {
        ShadowChoreographer.setPaused(true)
        val store = GlobalContext.get().get<AppUpdateManager>() as FakeAppUpdateManager
        store.setUpdateAvailable(5300)
        val (home, _) = Screen.guestHomeList()
        Screen.awaitText(home) { texts -> texts.firstOrNull { it == home.getString(R.string.app_update_available_title) } }
        Screen.click(home, text = home.getString(R.string.app_update_available_positive_button))
        assertTrue(store.isConfirmationDialogVisible)

        // The store's confirmation page (the fake shows none, so the test opens one through the same launcher) is
        // accepted: its result reaches the update controller, which records the started update.
        home.intentSenderLauncher!!.launch(IntentSenderRequest.Builder(PendingIntent.getActivity(home, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)).build())
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(GlobalContext.get().get<UpdateStateStore>().getUpdateState() != UpdateState.NotStarted)
    }
}
