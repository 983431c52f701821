package clicks

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores clicks coming faster than [minInterval] milliseconds after the
 * last handled one, so a double tap runs the action once.
 */
abstract class SingleClickListener(private val minInterval: Long = 1000L) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < minInterval) return
        lastClickTime = now
        onSingleClick(v)
    }
}
