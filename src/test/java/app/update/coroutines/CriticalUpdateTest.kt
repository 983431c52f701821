/*
 * Checks that with the backend's "critical_app_update" flag on, a store version of 5300 sends
 * DownloadDestination.Pending on the critical channel and nothing on the normal one. The backend
 * starts and turns the flag on once for the class, and the flag is cleared afterwards. The test
 * first waits until JetFeatureManager reports the flag as true, then offers the update and resumes
 * the screen. Both collectors are already subscribed when onScreenResumed runs.
 */
package app.update.coroutines

import android.os.Looper
import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect
import backend.Store
import backend.TestBackend
import backend.TestBackend.await
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import feature.flags.FeatureType
import feature.flags.JetFeatureManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 61's gate: with the feature service's "critical_app_update" on, a new store version is a forced update. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class CriticalUpdateTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() {
            TestBackend.start()
            // Set before any test runs, so the flag is in place when the app fetches its feature
            // configuration.
            TestBackend.criticalUpdateOn()
        }

        /**
         * Clears the backend's features so that the flag does not stay on for tests that share
         * Store afterwards.
         */
        @AfterClass @JvmStatic fun flagOff() { Store.features.clear() }
    }

    @Test
    fun criticalFlagForcesTheUpdate() {
        val koin = GlobalContext.get()
        // The app fetched its feature configuration at start.
        await { koin.get<JetFeatureManager>().getFeatureValue<Boolean>(FeatureType.BooleanFeatureType, "critical_app_update").takeIf { it } }
        (koin.get<AppUpdateManager>() as FakeAppUpdateManager).setUpdateAvailable(5300)
        val viewModel = koin.get<BaseViewModel>()
        val prompts = mutableListOf<UpdateEffect>()
        val critical = mutableListOf<DownloadDestination>()
        val screen = MainScope()
        // UNDISPATCHED runs each collector up to its first suspension right away, so both are
        // subscribed before onScreenResumed.
        screen.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.normalEvents.collect { prompts += it } }
        screen.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.criticalEvents.collect { critical += it } }
        viewModel.onScreenResumed()
        // Waits for the forced update's first destination.
        await { critical.firstOrNull() }
        // Keeps idling after that, so any later effect, such as a normal prompt, would arrive
        // before the assertions.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Cancelling the scope stops both collectors.
        screen.cancel()

        // The host starts the store's immediate update; no dismissible prompt.
        assertEquals(listOf(DownloadDestination.Pending), critical)
        // A forced update must not also show the dismissible prompt.
        assertEquals(emptyList<UpdateEffect>(), prompts)
    }
}
