/*
 * Points PreferenceStore at the same shared preferences file the test reads back, then checks
 * LocaleManager's default language and what storing "en" changes. The default is "iw", which
 * getNormalizedLanguage reports as "he". After the language is set to "en", wrapContext gives a
 * context whose first locale is en-US, and "en" is stored under language_key.
 */
package localization

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PreferenceStore
import java.util.Locale

/** Job 44 (change language): the stored language picks the locale of every context the app wraps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocaleManagerTest {

    private lateinit var context: Context

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        val preferences = context.getSharedPreferences("app_persistent_data", Context.MODE_PRIVATE)
        // PreferenceStore is given this file and its editor before LocaleManager is used, so the
        // language it stores can be read back from app_persistent_data.
        PreferenceStore.sharedPreferences = preferences
        PreferenceStore.editor = preferences.edit()
    }

    @Test
    fun hebrewIsTheDefaultAndEnglishIsStoredAndApplied() {
        assertEquals("iw", LocaleManager.language)
        assertTrue(LocaleManager.isHebrew())
        // "iw" is Java's old code for Hebrew, and the normalized form is the current code "he".
        assertEquals("he", LocaleManager.getNormalizedLanguage())

        LocaleManager.language = "en"
        val wrapped = LocaleManager.wrapContext(context)

        // The language "en" alone becomes a locale with the country US.
        assertEquals(Locale("en", "US"), wrapped.resources.configuration.locales[0])
        // Reading the file directly shows that setting the language wrote it through to storage.
        assertEquals("en", context.getSharedPreferences("app_persistent_data", Context.MODE_PRIVATE)
            .getString("language_key", null))
        assertFalse(LocaleManager.isHebrew())
        assertEquals("en", LocaleManager.getNormalizedLanguage())
    }
}
