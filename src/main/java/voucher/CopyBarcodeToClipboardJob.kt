/*
 * Copies a voucher's barcode number to the clipboard as plain text, then confirms with a snackbar.
 * copy suspends, so it must be called from a coroutine.
 */
package voucher

import android.content.ClipData
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import kotlinx.coroutines.CoroutineScope
import snackbar.showSnackbarMessage

class CopyBarcodeToClipboardJob (
    private val clipboard: Clipboard,
    private val barcode: Barcode,
    private val snackbarHostState: SnackbarHostState,
    private val snackbarScope: CoroutineScope,
    private val context: Context
) {

    suspend fun copy() {
        // A null barcode number is copied as an empty string, under the clip label "barcode".
        val clipData = ClipData
            .newPlainText(
                "barcode",
                barcode.barCodeNumber.orEmpty()
            )
        // The clipboard is written first, so the snackbar is only requested after setClipEntry
        // returns.
        clipboard.setClipEntry(ClipEntry(clipData))
        snackbarScope.showSnackbarMessage(
            snackbarHostState = snackbarHostState,
            message = context.getString(R.string.page_voucher_info_barcode_copied)
        )
    }
}
