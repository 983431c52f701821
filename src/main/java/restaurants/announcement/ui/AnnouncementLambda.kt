/*
 * A single Function1 that switches on an integer kind. Kind 0 rotates a graphics layer according
 * to layout direction, kind 1 sets image accessibility semantics, and every other kind forwards
 * the typed text to a money-card view model as a card-number change.
 */
package restaurants.announcement.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.LayoutDirection
import app.moneycard.activation.ActivateMoneyCardBaseViewModel
import moneycard.MoneyCardAction

// Shared body of several single-argument lambdas; kind selects the one that runs.
internal class AnnouncementLambda(private val kind: Int, private val captured: Any?) : Function1<Any?, Unit> {
    /**
     * Both captured and p1 are cast with as for the chosen kind, so a mismatched type throws
     * ClassCastException.
     */
    override operator fun invoke(p1: Any?) {
        // Any kind other than 0 or 1, for example 2 or -1, falls through to the view-model branch.
        when (kind) {
            0 -> {
                val layoutDirection = captured as LayoutDirection
                val layerScope = p1 as GraphicsLayerScope
                if (layoutDirection == LayoutDirection.Ltr) {
                    // In Ltr the rotation is set to 180f; in Rtl the layer is left untouched.
                    layerScope.rotationZ = 180f
                }
            }
            1 -> {
                val description = captured as String
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = description
                // The captured string becomes the node's description, and the node is announced as
                // an image.
                semantics.role = Role.Image
            }
            else ->
                (captured as ActivateMoneyCardBaseViewModel).handleIntent(MoneyCardAction.CardNumberChanged(p1 as String))
        }
    }
}
