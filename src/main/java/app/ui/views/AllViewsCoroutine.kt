package app.ui.views

import android.view.View
import android.view.ViewGroup

/**
 * Returns a sequence of this view followed, when it is a [ViewGroup], by the views below it.
 */
val View.allViews: Sequence<View>
    get() = sequence {
        // The view itself is always yielded first, even when it has no children.
        yield(this@allViews)

        // Only a ViewGroup has children, so any other view yields just itself.
        if (this@allViews is ViewGroup) {
            yieldAll(ViewTreeIterator<View>(ViewGroupIterator(this@allViews)))
        }
    }
