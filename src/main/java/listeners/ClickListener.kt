package listeners

import android.view.View

/** A click listener whose clicks arrive at [onClicked]. */
abstract class ClickListener : View.OnClickListener {
    abstract fun onClicked(v: View)

    override fun onClick(v: View) = onClicked(v)
}
