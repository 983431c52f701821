/*
 * Base splash controller driven by the activity in two steps. applyTheme resolves the splash
 * attributes from the activity theme and switches to the post-splash theme. installExitCondition
 * then gates drawing of the content view on an ExitCondition. Both steps are open so a subclass
 * can replace them, while applyPostSplashTheme is shared.
 */
package app.splash

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R
import sdk.init.MaskStack

/*
 * Resolves the splash screen theme attributes of the activity and keeps the content view from
 * drawing while the exit condition asks to keep the splash screen.
 */
open class SplashScreenController(
    val activity: BaseFragmentActivity
) {

    /**
     * Starts as DefaultExitCondition; the pre-draw listener reads this field on every pass, so
     * assigning a new condition changes the gate at once.
     */
    var exitCondition: ExitCondition = DefaultExitCondition()

    open fun applyTheme() {
        // One TypedValue is reused for every lookup, so each resolveAttribute call overwrites the
        // previous result.
        with(TypedValue()) {
            val theme = activity.theme
            theme.resolveAttribute(R.attr.windowSplashScreenBackground, this, true)

            if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, this, true)) {
                // Runs only when the animated icon attribute resolves, and passes its resource id.
                MaskStack.applyAnimatedIcon(activity, resourceId)
            }

            theme.resolveAttribute(R.attr.splashScreenIconSize, this, true)

            applyPostSplashTheme(theme, this)
        }
    }

    open fun installExitCondition(exitCondition: ExitCondition) {
        this.exitCondition = exitCondition

        val decorView = activity.findViewById<View>(android.R.id.content)
        // The listener is not stored, so each call adds another one; each removes itself on the
        // first pass where keepSplash() is false.
        decorView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (this@SplashScreenController.exitCondition.keepSplash()) {
                        return false
                    }

                    decorView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            }
        )
    }

    /**
     * Switches only when the attribute resolves to a resource id other than 0, otherwise the
     * current theme stays; the caller's TypedValue is overwritten.
     */
    fun applyPostSplashTheme(theme: Resources.Theme, tempValue: TypedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, tempValue, true) &&
            tempValue.resourceId != 0
        ) {
            activity.setTheme(tempValue.resourceId)
        }
    }
}
