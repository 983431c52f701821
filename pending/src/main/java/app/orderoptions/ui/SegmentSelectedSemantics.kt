/*
 * Applies one segment's accessibility semantics: marked as a selected or unselected button, given
 * a spoken state and a click action bound to its index.
 */
package app.orderoptions.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription

internal class SegmentSelectedSemantics(
    private val isSelected: Boolean,
    private val selectionState: SegmentedControlState,
    private val index: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = isSelected
        receiver.role = Role.Button
        // The click action is built from the shared selection state and this segment's index.
        receiver.onClick(action = SegmentSelectAction(selectionState, index))
        receiver.stateDescription = if (isSelected) {
            "Selected"
        } else {
            "Not selected"
        }
    }
}
