package norsara.com.core.views

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Sets [listener] as the view's click listener. */
fun View.onClick(listener: (View) -> Unit) {
    setOnClickListener(listener)
}

/** Sets [listener] as the view's click listener. */
fun View.onClick(listener: View.OnClickListener) {
    setOnClickListener(listener)
}
