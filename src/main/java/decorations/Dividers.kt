/*
 * Two list decorations draw a drawable between rows with a start inset. ListDividerDecoration
 * builds on the platform DividerItemDecoration: it wraps the drawable in an InsetDrawable and
 * rebuilds that wrapper when the inset changes. DividerDecoration draws on its own: it reserves
 * the drawable's height below every row and paints the drawable under each visible child but the
 * last.
 */
package decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.graphics.drawable.InsetDrawable
import androidx.recyclerview.widget.DividerItemDecoration

/** A list's dividers: [setDivider]'s drawable between rows, inset by [dividerInset] pixels at the start. */
class ListDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    private var divider: Drawable? = null

    var dividerInset: Int = 0
        set(value) {
            field = value
            // Re-wraps the stored drawable with the new inset. If setDivider has not yet given a
            // drawable, nothing is wrapped and the inset is kept for later.
            divider?.let { setDrawable(InsetDrawable(it, value, 0, 0, 0)) }
        }

    fun setDivider(drawable: Drawable?) {
        // A null drawable returns early, leaving the previous divider and its inset in place.
        divider = drawable ?: return
        setDrawable(InsetDrawable(drawable, dividerInset, 0, 0, 0))
    }
}

/** A list's dividers: [setDrawable]'s drawable under each row but the last, inset by [padding] pixels at the start. */
class DividerDecoration(@Suppress("UNUSED_PARAMETER") context: Context) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null

    var padding: Int = 0

    fun setDrawable(drawable: Drawable?) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Space is reserved under every row, including the last, whereas onDraw draws no line
        // under the last row.
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // childCount - 1 skips the last visible child, so 4 visible rows get 3 lines, and with 0
        // or 1 child the range is empty.
        for (i in 0 until parent.childCount - 1) {
            val top = parent.getChildAt(i).bottom
            // The line starts padding pixels past the list's left padding and ends at its right
            // padding, with the drawable's own height.
            drawable.setBounds(parent.paddingLeft + padding, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
