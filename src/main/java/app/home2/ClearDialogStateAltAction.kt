/*
 * Hides a dialog by setting its Boolean state to false. It then puts the error composable into the
 * activity's inset view instead of clearing it.
 */
package app.home2

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.home.HomeNavigationActivity

class ClearDialogStateAltAction(activity: HomeNavigationActivity, state: MutableState<Boolean>) : Function0<Unit> {
    private val activity = activity
    private val state = state

    override fun invoke() {
        state.value = false
        activity.binding.inset.setContent(ComposableLambdaHolder.errorContent)
    }
}
