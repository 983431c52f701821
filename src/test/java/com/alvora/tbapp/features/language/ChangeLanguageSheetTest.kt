/*
 * Shows the language bottom sheet on a bare FragmentActivity and checks that the stored language
 * starts as "iw". It then taps English and the confirm button, and checks that LocaleManager now
 * reports "en".
 */
package com.alvora.tbapp.features.language

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alvora.tbapp.Screen
import localization.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 44 on screen: the language sheet lists the app's languages; picking English and confirming stores it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.language"]) // a sandbox of its own: Compose recomposes only in a sandbox's first test (FirstRunTest)
class ChangeLanguageSheetTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { backend.TestBackend.start() } }

    @Test
    fun englishPickedOnTheSheetIsStored() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ChangeLanguageBottomSheetDialog()
        sheet.show(activity.supportFragmentManager, null)
        // Idling the main looper runs the pending fragment transaction, so the sheet's dialog and
        // window exist before they are read below.
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.dialog!!.window!!.decorView
        // The sandbox starts with "iw", so the later "en" can only come from the pick on the
        // sheet.
        assertEquals("iw", LocaleManager.language)

        // Clicks are looked up in the dialog's decor view, because the sheet draws in its own
        // window rather than the activity's.
        Screen.click(root, text = "English")
        Screen.click(root, text = activity.getString(com.alvora.tbapp.R.string.dialog_change_language_text))

        assertEquals("en", LocaleManager.language)
    }
}
