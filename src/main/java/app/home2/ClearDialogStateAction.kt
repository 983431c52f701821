/*
 * A no-argument action that hides a dialog by setting its Boolean state to false. It then resets
 * the activity's inset view to empty content.
 */
package app.home2

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.home.HomeNavigationActivity

class ClearDialogStateAction(activity: HomeNavigationActivity, state: MutableState<Boolean>) : Function0<Unit> {
    private val activity = activity
    private val state = state
    override fun invoke() {
        state.value = false
        activity.binding.inset.setContent(ComposableLambdaHolder.emptyContent)
    }
}
