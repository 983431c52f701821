/*
 * Base for the row holders, giving them typed child lookup and row click hooks.
 */
package norsara.com.gencycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GencyclerHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun <T : View> findView(id: Int): T {
        return itemView.findViewById<T>(id) as T
    }

    /**
     * Each call replaces the row's previous click listener.
     */
    open fun onClicked(onClicked: (View) -> Unit) {
        itemView.setOnClickListener {
            onClicked.invoke(it)
        }
    }

    /**
     * The callback's Boolean tells Android whether the long press was consumed.
     */
    open fun onLongClicked(onLongClicked: (View) -> Boolean) {
        itemView.setOnLongClickListener {
            onLongClicked.invoke(it)
        }
    }
}
