package app.ui.compose2

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Sets [isKeyboardOpen] after each layout of [view]'s tree to whether the soft keyboard is shown.
 */
class GlobalLayoutListener(
    private val view: View,
    private val isKeyboardOpen: MutableState<Boolean>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        isKeyboardOpen.value = ViewCompat.getRootWindowInsets(view)
            ?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}
