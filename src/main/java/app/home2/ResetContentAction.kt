/*
 * Hides content by setting the shared state to false and putting the empty placeholder lambda into
 * the activity's inset compose view.
 */
package app.home2

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.home.HomeNavigationActivity

class ResetContentAction(private val activity: HomeNavigationActivity, private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        activity.binding.inset.setContent(ComposableLambdaHolder.placeholderContent)
    }
}
