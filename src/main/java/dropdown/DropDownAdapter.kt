/*
 * Subclasses supply only itemText, and the base class hands items to MaterialSpinnerAdapter.
 */
package dropdown

import android.content.Context
import android.view.LayoutInflater
import com.alvora.tbapp.views.spinner.MaterialSpinnerAdapter

/** A MaterialSpinner's items ([items]), each shown by [itemText]. */
abstract class DropDownAdapter(context: Context, val items: MutableList<Any> = ArrayList()) : MaterialSpinnerAdapter<Any>(context, items) {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    abstract fun itemText(item: Any): String

    /**
     * A null item shows as an empty string, so itemText never receives null.
     */
    override fun getDisplayText(item: Any?): String = if (item == null) "" else itemText(item)
}
