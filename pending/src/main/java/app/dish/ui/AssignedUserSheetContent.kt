/*
 * Renders the assigned-users sheet for the current user by passing the ViewModel, a user id and a
 * selection callback to CreateDishAssignedUsersBottomSheetUi. The callback is an
 * AssignedUserSelected built over the ViewModel, tabState, navigator and selectedState, and it is
 * stored in the composition.
 */
package app.dish.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import dish.assignedusers.AssignedUsersViewModelBase
import assignedusersui.AssignedUsersBottomSheet
import com.alvora.tbapp.features.account.models.assigned.AssignedUser

/**
 * Content of the assigned-users modal bottom sheet: the list of assigned users plus the
 * selection handler, which is remembered across recompositions.
 */
@Suppress("FunctionName")
class AssignedUserSheetContent(
    val sheetCallbacks: AssignedUsersViewModelBase,
    val tabState: if0.h0_2,
    val navigator: app.lambdas.ng_2,
    val assignedUserState: MutableState<AssignedUser?>,
    val selectedState: MutableState<Any?>,
) : Function3<g0.c0_2, Composer, Int, Unit> {

    override fun invoke(
        `$this$ModalBottomSheet`: g0.c0_2,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        if (`$composer`.t(`$changed` and 1, (`$changed` and 0x11) != 16)) {
            // With no assigned user, the id -1 is passed, so the sheet always receives a number
            // even when assignedUserState holds null.
            val userId = assignedUserState.value?.id ?: -1
            val onSelected = selectedState
            // Recreate the selection handler only when one of its inputs changed.
            val changed = `$composer`.D(sheetCallbacks) or `$composer`.D(tabState) or `$composer`.O(navigator)
            var onUserSelected = `$composer`.B()
            // selectedState is not part of the change check, so a different selectedState on its
            // own keeps the stored callback.
            if (changed || onUserSelected == Composer.Empty) {
                onUserSelected = AssignedUserSelected(sheetCallbacks, tabState, navigator, onSelected)
                `$composer`.u(onUserSelected)
            }
            @Suppress("UNCHECKED_CAST")
            AssignedUsersBottomSheet.CreateDishAssignedUsersBottomSheetUi(
                sheetCallbacks,
                userId,
                onUserSelected as Function1<Any?, Unit>,
                `$composer`,
                0
            )
        } else {
            `$composer`.H()
        }
    }
}
