package app.base

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Base of the activities that host a navigation graph in one fragment container.
 */
abstract class BaseFragmentActivity : AppCompatActivity() {

    /**
     * The view that holds the activity's NavHostFragment.
     */
    @get:IdRes
    abstract val containerId: Int

    /**
     * The nav controller of the NavHostFragment in [containerId].
     */
    val sessionManager: NavController
        get() = (supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController

    /**
     * Launches in-app update flows; null when the activity has none.
     */
    open val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Launches location-settings resolutions; null when the activity has none.
     */
    open val permissionLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    open val toolbarEnabled: Boolean = false

    /**
     * When true, a touch outside the focused text field hides the keyboard.
     */
    open fun isHideKeyboardOnTouchEnabled(): Boolean = false

    /**
     * The fragment shown by the NavHostFragment in [containerId], or null.
     */
    fun getVisibleFragment(): Fragment? {
        val host = supportFragmentManager.findFragmentById(containerId) ?: return null
        return host.childFragmentManager.fragments.firstOrNull { it.isVisible }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && isHideKeyboardOnTouchEnabled()) {
            val focused = currentFocus
            if (focused is EditText) {
                val bounds = Rect()
                focused.getGlobalVisibleRect(bounds)
                if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focused.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focused.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
