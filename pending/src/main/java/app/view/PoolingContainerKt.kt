/*
 * Calls onViewRemoved on every listener held by each view in a hierarchy, reading each holder from
 * a view tag and creating and storing one when absent.
 */
package app.view

import android.view.View
import androidx.core.view.allViews

fun View.runRemovedListeners() {
    allViews.forEach { view ->
        val holder = view.getListenerHolder()
        for (i in holder.listeners.lastIndex downTo 0) {
            holder.listeners[i].onViewRemoved()
        }
    }
}

fun View.getListenerHolder(): AddressesListActions {
    return getTag(com.alvora.tbapp.R.id.pooling_container_listener_holder_tag) as AddressesListActions?
        ?: AddressesListActions().also {
            setTag(com.alvora.tbapp.R.id.pooling_container_listener_holder_tag, it)
        }
}
