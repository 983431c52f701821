package listeners

import android.view.View

/** A click listener that hands each click of a view to [onViewClick]; written from EnterBalanceToCreditFragment. */
abstract class ActionClickListener : View.OnClickListener {

    abstract fun onViewClick(v: View)

    override fun onClick(v: View) {
        onViewClick(v)
    }
}
