/*
 * Composable content lambda that switches on a kind chosen by its constructor: the MutableState
 * constructor serves the warning banner or the group title, and the Mutex constructor yields a
 * lambda that only unlocks that mutex when invoked. The warning branch treats the state as a
 * Boolean visibility flag, while the title branch reads it as a nullable GroupPageUiModel.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.groups.model.GroupPageUiModel
import app.ui.status.IndicatorState
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R
import kotlinx.coroutines.sync.Mutex

internal class BannerContent : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Fixed at construction; values 0 and 1 come from the first constructor's argument, and 2
     * comes only from the Mutex constructor.
     */
    private val kind: Int
    /**
     * Holds a MutableState for kinds 0 and 1 or a Mutex for kind 2; each branch casts it to the
     * type it expects.
     */
    private val target: Any?

    constructor(kind: Int, state: MutableState<*>) {
        this.kind = kind
        target = state
    }

    /**
     * The continuation argument is not stored.
     */
    constructor(mutex: Mutex, continuation: Any?) {
        kind = 2
        target = mutex
    }

    /**
     * kind 0 draws the debug warning banner, 1 the group title, 2 releases the mutex. Branches 0
     * and 1 are composed as the content of an AnimatedVisibility.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope): Unit = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val state = target as MutableState<Boolean>
            // A new indeterminate indicator is created on each composition of this branch.
            val indicator = IndicatorState.Indeterminate()
            // Remembered once, so recompositions reuse the same callbacks; both hide the banner.
            val onContinue = remember { { state.value = false } }
            val onCancel = remember { { state.value = false } }
            StatusIndicator(
                heading = "Debug Warning Banner",
                caption = "This is a warning banner. It demonstrates how warnings can be displayed with progress indicators.",
                iconRes = R.drawable.ic_favicon_logo, title = "Continue", detail = "Cancel", hasDetail = false, state = indicator, onPrimaryClick = onContinue,
                onSecondaryClick = onCancel
            )
            Unit
        }

        1 -> {
            val state: State<*> = target as MutableState<*>
            // The model may be null, and the title then falls back to an empty string.
            val model = state.value as GroupPageUiModel?
            val title = model?.title ?: ""
            val fontSize = 16.sp
            // The font family and text style are rebuilt on every composition of this branch,
            // since none of them is remembered.
            val fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
            val fontWeight = FontWeight(700)
            val color = ColorTokens.textColor
            val style = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)
            Text(
                title, Modifier.padding(start = 8.dp),
                style = style
            )
            Unit
        }

        else -> {
            val mutex = target as Mutex
            // Releases the lock without an owner.
            mutex.unlock(null)
            Unit
        }
    }
}
