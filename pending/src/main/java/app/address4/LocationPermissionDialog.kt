/*
 * Supplies the animated content for a location-denied message dialog. It caches a dismiss action
 * built from scope and a confirm action built from scope and listener in the composer's remembered
 * slots. It then passes both, with the localized title and message strings, to MessageDialog.
 */
package app.address4

import androidx.compose.runtime.Composer
import app.dialogs.MessageDialog
import com.alvora.tbapp.R
import androidx.compose.animation.AnimatedVisibilityScope

class LocationPermissionDialog(
    @JvmField val scope: if0.h0_2,
    @JvmField val listener: AddressListListener
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val dismissChanged = composer.changedInstance(scope)
        var onDismissRequest = composer.rememberedValue()
        // Rebuilt only on first composition (empty slot) or when scope is a different instance, so
        // MessageDialog otherwise receives the same callback object.
        if (dismissChanged || onDismissRequest === Composer.Empty) {
            onDismissRequest = LocationDialogDismissAction(scope)
            composer.updateRememberedValue(onDismissRequest)
        }
        // The non-short-circuit or runs both changedInstance checks every time, keeping slot reads
        // in a fixed order.
        val confirmChanged = composer.changedInstance(listener) or composer.changedInstance(scope)
        var onConfirm = composer.rememberedValue()
        if (confirmChanged || onConfirm === Composer.Empty) {
            onConfirm = LocationDialogConfirmAction(scope, listener)
            composer.updateRememberedValue(onConfirm)
        }
        MessageDialog(
            onDismissRequest as () -> Unit,
            onConfirm as () -> Unit,
            d3.g_2.c(composer, R.string.page_search_address_error_denied_location_title),
            d3.g_2.c(composer, R.string.page_search_address_error_denied_location_message),
            null,
            null,
            a4.i0_2(4, false, false),
            composer,
            1572864,
            48
        )
    }
}
