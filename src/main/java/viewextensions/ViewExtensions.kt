package viewextensions

import android.view.View

/** Sets [listener] as this view's touch listener. */
fun View.attach(listener: View.OnTouchListener) {
    setOnTouchListener(listener)
}
