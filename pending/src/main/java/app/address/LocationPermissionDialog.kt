/*
 * Shows the message dialog for a denied location permission, with its title and message taken from
 * string resources. The dismiss action is created only when composer.B() returns Composer.Empty,
 * and is then passed to composer.u. The confirm action is also rebuilt whenever
 * composer.D(callbacks) returns true, so a new callbacks object gets a new
 * PermissionDialogConfirmAction.
 */
package app.address

import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import dialogs.MessageDialogKt
import androidx.compose.animation.AnimatedVisibilityScope

internal class LocationPermissionDialog(
    private val callbacks: AddressSearchCallbacks
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, modifierMask: Int) {
        var dismissAction = composer.B()
        if (dismissAction == Composer.Empty) {
            dismissAction = PermissionDialogDismissAction()
            composer.u(dismissAction)
        }
        val cbs = this.callbacks
        val callbacksChanged = composer.D(cbs)
        var confirmAction = composer.B()
        // This check runs on every pass: either a changed callbacks object or an Empty read
        // produces a new confirm action.
        if (callbacksChanged || confirmAction == Composer.Empty) {
            confirmAction = PermissionDialogConfirmAction(cbs)
            composer.u(confirmAction)
        }
        MessageDialogKt.MessageDialog(
            dismissAction as () -> Unit,
            confirmAction as () -> Unit,
            d3.g_2.c(composer, R.string.page_search_address_error_denied_location_title),
            d3.g_2.c(composer, R.string.page_search_address_error_denied_location_message),
            null,
            null,
            a4.i0_2(4, false, false),
            composer,
            1572870,
            48
        )
    }
}
