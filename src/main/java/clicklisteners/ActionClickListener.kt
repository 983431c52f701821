package clicklisteners

import android.view.View

/**
 * A view click listener whose subclasses handle the click in [onActionClick], usually by the
 * clicked view's id.
 */
abstract class ActionClickListener : View.OnClickListener {

    abstract fun onActionClick(view: View)

    override fun onClick(view: View) {
        onActionClick(view)
    }
}
