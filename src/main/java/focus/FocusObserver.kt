package focus

import android.view.View

/** Hands each focus change of this view to [listener] (the view, and whether it has the focus); written from EnterBalanceToCreditFragment. */
fun View.observe(listener: (View, Boolean) -> Unit) {
    onFocusChangeListener = View.OnFocusChangeListener(listener)
}
