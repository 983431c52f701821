/*
 * Hosts a navigation graph chosen from a nav_graph_id extra, or the billing report graph when the
 * launch intent carries a user report deep link. The link is parsed once in onCreate, and the
 * intent is then emptied so it is not handled again. When a deep-linked session is left with Back
 * and home is not the task's base activity, home starts as a fresh task. The PrintHelper created
 * in attachBaseContext is exposed as the StateHolder state.
 */
package com.alvora.tbapp.base.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R
import com.alvora.tbapp.features.deeplink.models.UserReportDataDeepLink
import com.alvora.tbapp.features.home.HomeNavigationActivity
import app.lifecycle.CrashReporter
import debug.Inspector
import app.deeplink.DeepLinkParser
import java.net.URI
import localization.LocaleManager
import androidx.print.PrintHelper
import ui.state.StateHolder

class NewGraphedActivity : BaseFragmentActivity(), StateHolder {
    val deepLinkParser = DeepLinkParser(null, null)
    /**
     * Non-null only after a link parsed successfully; it decides both the graph and the Back
     * behaviour.
     */
    private var deepLink: UserReportDataDeepLink? = null
    public lateinit var printHelper: PrintHelper
    override fun attachBaseContext(base: Context) {
        // Built from the base context passed in, before the locale wrapping. SCALE_MODE_FIT scales
        // a printed image to fit the page while keeping its aspect ratio.
        printHelper = PrintHelper(base)
        printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
        super.attachBaseContext(LocaleManager.withLocale(base, LocaleManager.language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_graphed)

        // Deep links are only handled when the activity was not relaunched from history
        intent?.takeIf { it.data != null && (it.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 }?.data
            ?.also {
                try {
                    // URI.create throws IllegalArgumentException on malformed input. The catch
                    // below reports it, and deepLink stays null.
                    val uri = URI.create(it.toString())
                    Inspector.inspect(uri)
                    referrer?.toString()
                    deepLink = deepLinkParser.parseUserReportLink(uri)
                    Inspector.inspect(deepLink)
                } catch (runtimeException: RuntimeException) {
                    CrashReporter.report(message = null, throwable = runtimeException)
                }
                // Extras, action, data and flags are cleared even if parsing failed. In that case
                // the nav_graph_id lookup below returns -1 and no graph is set.
                intent.replaceExtras(Bundle())
                intent.action = ""
                intent.data = null
                intent.flags = 0
            }

        val navGraphId = if (deepLink == null) {
            intent.getIntExtra("nav_graph_id", -1)
        } else {
            R.navigation.billing_report_nav_graph
        }

        // -1 is the default when the extra is absent, and then no graph is set. nav_graph_extras
        // may be null and is passed on unchanged.
        if (navGraphId != -1) {
            val extrasFromIntent = intent.getBundleExtra("nav_graph_extras")
            sessionManager.setGraph(navGraphId, extrasFromIntent)
        }
    }

    /**
     * The view in activity_graphed that holds the graph's fragments.
     */
    override val containerId: Int get() = R.id.activity_new_graphed_container

    override val state: PrintHelper get() = printHelper
    override fun onBackPressed() {
        if (deepLink != null) {
            val activityManager = (getSystemService(ACTIVITY_SERVICE) as ActivityManager)
            // Tasks come back most recent first, so index 0 is the task this activity runs in.
            val runningTasks = activityManager.getRunningTasks(Integer.MAX_VALUE)
            if (runningTasks.isNotEmpty()) {
                val baseActivity = activityManager.getRunningTasks(Integer.MAX_VALUE)[0].baseActivity
                if (baseActivity?.className != HomeNavigationActivity::class.java.name) {
                    val homeActivityIntent = Intent(this, HomeNavigationActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK replaces the whole task with home, and
                    // finish closes this screen.
                    homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(homeActivityIntent)
                    finish()
                    return
                }
            }
            super.onBackPressed()
        } else {
            // Without a deep link, Back behaves normally.
            super.onBackPressed()
        }
    }
}
