package clicks

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores repeated clicks: a click that comes within [interval] ms of the
 * last one it passed on is dropped, so a double tap runs [onSafeClick] once.
 */
abstract class SafeClickListener(private val interval: Long = 1000L) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSafeClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        lastClickTime = now
        onSafeClick(v)
    }
}
