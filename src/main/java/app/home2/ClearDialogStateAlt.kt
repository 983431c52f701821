package app.home2

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.home.HomeNavigationActivity

/** Closes the reorder dialog and leaves the inset showing empty content, as ClearDialogStateAction does for the review. */
class ClearDialogStateAlt(private val activity: HomeNavigationActivity, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
        activity.binding.inset.setContent(ComposableLambdaHolder.emptyContent)
    }
}
