package viewext

import android.view.View

/** Shows the view, or removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view and slides it back to its place, undoing a slide-out by its own height.
 */
fun View.animateIn(durationMillis: Long = 100L) {
    animate()
        .withStartAction { setVisible(true) }
        .setDuration(durationMillis)
        .translationY(0f)
        .start()
}
