package listeners

import android.view.View

/**
 * A click listener that hands each click of a view to [onViewClicked].
 */
abstract class ViewClickListener : View.OnClickListener {

    abstract fun onViewClicked(v: View)

    override fun onClick(v: View) {
        onViewClicked(v)
    }
}
