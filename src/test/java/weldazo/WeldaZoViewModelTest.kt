/*
 * Resolves the QA debug page's view model from Koin, checks its defaults (production, debug flag
 * off), switches to "development" and expects the debug flag on. It then passes "staging" and
 * expects the environment to stay "development".
 */
package weldazo

import android.os.Looper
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

/** Job 46 (QA debug page): the environment switch stores a known environment, and only a known one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class WeldaZoViewModelTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { backend.TestBackend.start() } }

    @Test
    fun switchesToAKnownEnvironmentAndIgnoresOthers() {
        val model = GlobalContext.get().get<BaseWeldaZoViewModel>()
        assertEquals("production", model.environment.value)
        assertFalse(model.debugFlag.value)

        model.setJetFmEnvironment("development")
        // Idles the main looper so pending main-thread work has run before the values are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("development", model.environment.value)
        assertTrue(model.debugFlag.value)

        model.setJetFmEnvironment("staging")
        shadowOf(Looper.getMainLooper()).idle()
        // Reads through a fresh Koin lookup, so the check covers whatever instance Koin hands out,
        // not only the local reference.
        assertEquals("development", GlobalContext.get().get<BaseWeldaZoViewModel>().environment.value)
    }
}
