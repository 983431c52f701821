/*
 * Checks that switching the language to English updates the stored language and the app's locale,
 * and reloads the user's addresses once. It counts the GetAddressList requests in the backend log,
 * runs the same steps as the language sheet, and polls the main looper until a new request shows.
 * It then compares the count with the earlier count.
 */
package app.language3

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.TestBackend
import localization.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** Job 44: switching to English stores the language, localizes the app's contexts and reloads the user's addresses. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class ChangeLanguageTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    @Test
    fun englishIsAppliedAndTheAddressesReloaded() {
        val user = TestBackend.user().also { TestBackend.address(it) }
        val koin = GlobalContext.get()
        TestBackend.signIn(user)
        // Hebrew is the language before the switch.
        assertTrue(LocaleManager.isHebrew())
        // Baseline of address-list fetches. The log is read under its monitor, as in each count
        // here.
        val fetched = synchronized(Backend.log) { Backend.log.count { it.startsWith("GET GetAddressList") } }

        // What the language sheet does when the user picks English.
        koin.get<LanguageViewModelBase>().clearAddress()
        LocaleManager.language = "en"
        // Polls up to 100 times, idling the main looper and sleeping 50 ms, about 5 s in all. Once
        // a new fetch is logged, the remaining rounds do nothing.
        repeat(100) { if (synchronized(Backend.log) { Backend.log.count { it.startsWith("GET GetAddressList") } } == fetched) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        assertFalse(LocaleManager.isHebrew())
        // wrapContext gives a context whose first locale is en-US.
        assertEquals(Locale("en", "US"), LocaleManager.wrapContext(ApplicationProvider.getApplicationContext()).resources.configuration.locales[0])
        // Exactly one new fetch, so the reload is not repeated.
        assertEquals(fetched + 1, synchronized(Backend.log) { Backend.log.count { it.startsWith("GET GetAddressList") } })
    }
}
