/*
 * Holds the three route chips (delivery, eat out, pickup), their ChipGroup and the
 * ConstraintLayout root, all passed in already found. getRoot returns that root, which is
 * otherwise private.
 */
package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** View binding of layout bottom_sheet_selected_route: the route chips and their group. */
class SelectedRouteSheetBinding(
    private val rootView: ConstraintLayout,
    val selectedRouteSheetActionDelivery: Chip,
    val selectedRouteSheetActionEatOut: Chip,
    val selectedRouteSheetActionPickup: Chip,
    val selectedRouteSheetChipGroup: ChipGroup,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
