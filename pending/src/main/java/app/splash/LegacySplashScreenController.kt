/*
 * Legacy splash controller: it applies the post-splash theme, watches the window's decor view for
 * the splash view below API 33, and holds back drawing of the content view until the exit
 * condition lets go. Unlike the base class, it keeps its pre-draw listener in a field. A repeated
 * installExitCondition call then replaces the earlier listener instead of adding a second one.
 * Call applyTheme before the content exists and installExitCondition once android.R.id.content can
 * be found.
 */
package app.splash

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.base.BaseFragmentActivity

class LegacySplashScreenController(
    activity: BaseFragmentActivity
) : SplashScreenController(activity) {

    /**
     * Listener added by the latest installExitCondition call; null until the first call.
     */
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    val hierarchyListener = SplashScreenHierarchyListener(this, activity)

    override fun applyTheme() {
        val theme = activity.theme
        applyPostSplashTheme(theme, TypedValue())

        // The hierarchy listener is only installed below API level 33
        if (Build.VERSION.SDK_INT < 33) {
            val decorView = activity.window.decorView
            (decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
        }
    }

    override fun installExitCondition(exitCondition: ExitCondition) {
        this.exitCondition = exitCondition

        val decorView = activity.findViewById<View>(android.R.id.content)
        val observer = decorView.viewTreeObserver

        // Drop a listener left over from an earlier call
        preDrawListener?.let { listener ->
            if (observer.isAlive) {
                // removeOnPreDrawListener throws on an observer that is no longer alive, hence the
                // isAlive check.
                observer.removeOnPreDrawListener(listener)
            }
        }

        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Returning false cancels this frame, and the check runs again on the next
                // pre-draw pass.
                if (this@LegacySplashScreenController.exitCondition.keepSplash()) {
                    return false
                }

                decorView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        }

        preDrawListener = listener
        observer.addOnPreDrawListener(listener)
    }
}
