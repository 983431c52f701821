/*
 * Resolves the settings view model from Koin with no user signed in, polls until its items appear,
 * and expects exactly two.
 */
package settings.viewmodel

import android.os.Looper
import backend.TestBackend
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 43: a guest's settings have no account section (SettingsScreenTest: the switches of a signed-in user). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class SettingsTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /**
     * Tries up to 100 times, and each failed check idles the main looper and sleeps 50 ms, so it
     * gives up after about 5 s and returns false; the assertion that follows then reports the
     * failure.
     */
    private fun await(done: () -> Boolean) = (1..100).any { done() || run { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); false } }

    @Test
    fun aGuestHasNoAccountSection() {
        val model = GlobalContext.get().get<BaseSettingsViewModel>()
        await { model.uiState.value.items.isNotEmpty() }
        assertEquals(2, model.uiState.value.items.size)
    }
}
