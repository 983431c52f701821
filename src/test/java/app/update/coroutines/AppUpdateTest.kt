package app.update.coroutines

import android.os.Looper
import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 61: a new version in the store is offered when the home screen resumes, and its download shows once started; the critical-update gate stays shut. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class AppUpdateTest {
    private val koin get() = GlobalContext.get()
    private val prompts = mutableListOf<UpdateEffect>()
    private val critical = mutableListOf<DownloadDestination>()

    /** The home screen's update view model, as its activity gets it, with the store offering [versionCode] (then [store]'s steps). */
    private fun resumeWithStoreVersion(versionCode: Int, store: FakeAppUpdateManager.() -> Unit = {}) {
        (koin.get<AppUpdateManager>() as FakeAppUpdateManager).apply { setUpdateAvailable(versionCode) }.store()
        val viewModel = koin.get<BaseViewModel>()
        val screen = MainScope()
        screen.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.normalEvents.collect { prompts += it } }
        screen.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.criticalEvents.collect { critical += it } }
        viewModel.onScreenResumed()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        screen.cancel()
    }

    @Test
    fun newVersionIsOffered() {
        resumeWithStoreVersion(5300)
        // Without the "critical_app_update" flag the update is a normal one: the update dialog, no forced update.
        assertEquals(listOf(UpdateEffect.ShowUpdateFailed), prompts)
        assertEquals(emptyList<DownloadDestination>(), critical)
    }

    /** The user took the offered update and its download has just started (its size not known yet, 0 bytes): back on the home screen, it shows as downloading, at 0%. */
    @Test
    fun startedDownloadShowsItsProgress() {
        resumeWithStoreVersion(5300) {
            startUpdateFlowForResult(appUpdateInfo.result, IntentSenderForResultStarter { _, _, _, _, _, _, _ -> },
                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 0)
            userAcceptsUpdate()
            downloadStarts()
            setTotalBytesToDownload(0)
        }
        assertEquals(listOf(UpdateEffect.ShowUpdateDownloading(0)), prompts)
        assertEquals(emptyList<DownloadDestination>(), critical)
    }

    @Test
    fun versionBelowTheGateIsNotOffered() {
        resumeWithStoreVersion(5200)
        assertEquals(emptyList<UpdateEffect>(), prompts)
        assertEquals(emptyList<DownloadDestination>(), critical)
    }

    @Test
    fun shownPromptWaitsADay() {
        koin.get<BaseViewModel>().onNormalUpdatePromptAppeared()
        resumeWithStoreVersion(5300)
        assertEquals(emptyList<UpdateEffect>(), prompts)
    }
}
