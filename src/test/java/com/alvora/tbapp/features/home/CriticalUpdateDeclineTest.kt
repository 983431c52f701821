package com.alvora.tbapp.features.home

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import appupdate.UpdateState
import appupdate.UpdateStateStore
import backend.Store
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import feature.flags.FeatureType
import feature.flags.JetFeatureManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Job 61's gate on Home: a critical update opens the store's immediate update at once; when the user backs out of the
 * store's page, its result reaches the update controller, the started update is dropped, and Home asks again on return.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.home.critical"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class CriticalUpdateDeclineTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() {
            TestBackend.start()
            TestBackend.criticalUpdateOn()
        }

        @AfterClass @JvmStatic fun flagOff() { Store.features.clear() }
    }

    @Test
    fun decliningTheCriticalUpdateAsksAgain() {
        ShadowChoreographer.setPaused(true)
        val koin = GlobalContext.get()
        await { koin.get<JetFeatureManager>().getFeatureValue<Boolean>(FeatureType.BooleanFeatureType, "critical_app_update").takeIf { it } }
        val store = koin.get<AppUpdateManager>() as FakeAppUpdateManager
        store.setUpdateAvailable(5300)
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())
        val controller = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup()
        val home = controller.get()
        await(Duration.ofMillis(100)) { store.isImmediateFlowVisible.takeIf { it } }

        // The user backs out of the store's page (the fake shows none, so the test opens one through the same launcher).
        store.userRejectsUpdate()
        controller.pause()
        home.intentSenderLauncher!!.launch(IntentSenderRequest.Builder(PendingIntent.getActivity(home, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)).build())
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(UpdateState.NotStarted, koin.get<UpdateStateStore>().getUpdateState())

        controller.resume()
        await(Duration.ofMillis(100)) { store.isImmediateFlowVisible.takeIf { it } }
    }
}
