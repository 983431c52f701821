package listeners

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores a click following the previous one too closely, so a double tap
 * runs [onSingleClick] once.
 */
abstract class OnSingleClickListener(
    private val minClickIntervalMs: Long = DEFAULT_MIN_CLICK_INTERVAL_MS,
) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSingleClick(v: View)

    final override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < minClickIntervalMs) return
        lastClickTime = now
        onSingleClick(v)
    }

    private companion object {
        const val DEFAULT_MIN_CLICK_INTERVAL_MS = 600L
    }
}
