/*
 * Dispatches on id to one of three callbacks, with _obj as the receiver and the invoke argument as
 * event data: id 0 opens a string URL from a Context, id 1 stores a drawer item's bounds when it
 * is the transaction report, and other ids clear focus on a FocusManager.
 */
package app.order.confirmation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import anchors.transactionReportBounds
import app.drawer.SimpleDrawerItem
import com.alvora.tbapp.features.account.models.AccountPages
import logging.logError
import ui.layout.toBounds

/**
 * The casts sit outside any try, so a receiver or argument of the wrong type for the id throws
 * ClassCastException.
 */
class ClickHandler(private val _obj: Any?, private val id: Int) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        when (id) {
            0 -> {
                // opens the given url in an external viewer
                val context = _obj as Context
                val url = it as String
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    logError(null, e)
                }
            }
            1 -> {
                // remembers where the transaction report item is placed on screen
                val item = _obj as SimpleDrawerItem
                val coordinates = it as LayoutCoordinates
                if (item.page == AccountPages.TRANSACTION_REPORT) {
                    transactionReportBounds.value = coordinates.toBounds(true)
                }
            }
            else -> {
                // keyboard action: drop the focus of the text field
                (_obj as FocusManager).clearFocus(false)
            }
        }
    }
}
