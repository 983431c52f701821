/*
 * Walks a view hierarchy depth-first, returning each view before its children: a ViewGroup with
 * children pushes the current iterator onto stack and descends, and once a level runs out, next()
 * pops saved iterators so hasNext() only asks the current one.
 */
package app.ui.views

import android.view.View
import android.view.ViewGroup

/**
 * Iterates through the view tree.
 */

class ViewTreeIterator<T>(rootIterator: ViewGroupIterator) : Iterator<T> {

    @Suppress("UNCHECKED_CAST")
    var iterator: Iterator<T> = rootIterator as Iterator<T>
    val stack: ArrayList<Iterator<T>> = ArrayList()

    override fun hasNext(): Boolean {

        return iterator.hasNext()
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {

        val view = iterator.next()
        val newIterator = ((view as View) as? ViewGroup)?.let { ViewGroupIterator(it) }
        // An empty ViewGroup is returned but not entered, since an exhausted iterator here would
        // make hasNext() report false early.
        if (newIterator != null && newIterator.hasNext()) {
            stack.add(iterator)
            iterator = newIterator as Iterator<T>
            return view
        }

        // Climb back up until an iterator with remaining children is found
        while (!iterator.hasNext() && stack.isNotEmpty()) {
            iterator = stack.last()
            stack.removeLast()
        }

        return view
    }
}
