/*
 * Runs one of three actions chosen by kind, casting state and preState to what that action needs.
 * Kind 0 checks a choice's pick count against its limit, kind 1 runs preState unless loading and
 * returns Unit, and any other kind returns ConversationScreenKt.R.
 */
package app.dish.ui

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.dish.models.DishChoice
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt
import app.registration.state.RegisterUiState
import androidx.compose.runtime.snapshots.SnapshotStateMap

class DishChoiceCallback(
    val kind: Int,
    val state: Any?,
    val preState: Any?,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val v0 = this.kind
        if (v0 == 0) {
            // Whether more sub choices may still be picked for this choice
            val counts = this.state as SnapshotStateMap<Int?, Int>
            val choice = this.preState as DishChoice
            val count = counts.get(choice.id)
            val maxPicksAllowed = choice.maxPicksAllowed!!
            // A missing count counts as open; with a limit of 3, a count of 2 gives true and 3
            // gives false. A null maxPicksAllowed throws even when no count exists.
            return (count == null || count != maxPicksAllowed)
        }
        if (v0 != 1) {
            return ConversationScreenKt.R(state as kotlinx.coroutines.CoroutineScope, preState as MutableState<Boolean>)
        }

        state as RegisterUiState
        preState as Function0<*>
        if (state.isLoading.not())
            preState.invoke()
        return Unit
    }
}
