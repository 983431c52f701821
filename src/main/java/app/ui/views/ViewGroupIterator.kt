package app.ui.views

import android.view.View
import android.view.ViewGroup

/**
 * Iterates the direct children of [viewGroup] in index order.
 */
class ViewGroupIterator(private val viewGroup: ViewGroup) : Iterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < viewGroup.childCount

    override fun next(): View = viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
}
