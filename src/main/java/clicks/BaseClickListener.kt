package clicks

import android.view.View

/**
 * A click listener whose subclasses handle the click in [onViewClicked].
 */
abstract class BaseClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        onViewClicked(v)
    }

    abstract fun onViewClicked(v: View)
}
