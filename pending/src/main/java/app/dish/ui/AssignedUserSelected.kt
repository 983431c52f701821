/*
 * Handles a pick from the assigned-user list. The view model records the chosen user first, and
 * then a HideSheet step is built from the sheet state and the selected-user state.
 */
package app.dish.ui

import androidx.compose.runtime.MutableState
import dish.assignedusers.AssignedUsersViewModelBase
import com.alvora.tbapp.features.account.models.assigned.AssignedUser
import app.lambdas.ng_2

class AssignedUserSelected(
    @JvmField val viewModel: AssignedUsersViewModelBase,
    @JvmField val scope: if0.h0_2,
    @JvmField val sheetState: ng_2,
    @JvmField val selectedUserState: MutableState<Any?>
) : (AssignedUser) -> Unit {
    override fun invoke(user: AssignedUser) {
        viewModel.selectUser(user)
        val hideSheet = DishBottomBar.HideSheet(sheetState, selectedUserState, null)
        // The selection is already recorded at this point, and only then are the HideSheet step
        // and the scope handed to if0.h_2.c.
        if0.h_2.c(scope, null, null, hideSheet, 3)
    }
}
