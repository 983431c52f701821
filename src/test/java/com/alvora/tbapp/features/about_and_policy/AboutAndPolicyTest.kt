/*
 * Checks, under Robolectric with the shared test backend started once for the class, that the
 * about page shows the version and sends the privacy-policy item to the web view. The fragment is
 * attached to a bare FragmentActivity and the version text is awaited. The click handler is then
 * called directly, and the started intent is read back from the activity's shadow, with its extras
 * parsed into WebViewArgs to compare the URL and the title.
 */
package com.alvora.tbapp.features.about_and_policy

import androidx.fragment.app.FragmentActivity
import app.about.BelneVikItem
import app.belnevik.AboutPolicyScreen
import com.alvora.tbapp.R
import com.alvora.tbapp.features.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webview.WebViewArgs

/** Job 45: the about page shows the app's version and opens the privacy policy in the app's web view, titled with the item's text. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class AboutAndPolicyTest {
    /**
     * Runs once before any test in the class, so every test shares one started backend.
     */
    companion object { @BeforeClass @JvmStatic fun startBackend() { backend.TestBackend.start() } }

    @Test
    fun privacyPolicyOpensInTheWebView() {
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a live host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = BelneVikFragment()
        // commitNow attaches the page synchronously, so its views exist before the version text is
        // awaited.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The page's bottom bar shows the app's version.
        com.alvora.tbapp.Screen.awaitText(activity) { texts -> texts.firstOrNull { it.startsWith(activity.getString(R.string.app_version) + " 5.50.2") } }

        // The item pairs the policy text resource with the privacy URL; both come back in the
        // intent's arguments.
        page.onAboutPolicyItemClicked(BelneVikItem(R.string.page_about_and_policy_about_policy_text, AboutPolicyScreen.PRIVACY_URL))

        // Robolectric records started intents instead of launching them; this takes the first one
        // recorded.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        val args = WebViewArgs.fromBundle(opened.extras!!)
        assertEquals(AboutPolicyScreen.PRIVACY_URL, args.url)
        assertEquals(activity.getString(R.string.page_about_and_policy_about_policy_text), args.title)
    }
}
