package decorations

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

/** The line drawn between the dishes of a vertical list. */
class DishDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    fun setDivider(drawable: Drawable?) {
        drawable?.let(::setDrawable)
    }
}
