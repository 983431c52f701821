/*
 * Collects independent Compose helpers for dividers, snackbars, scroll direction, keyboard
 * visibility and icon buttons. They share no state: the composables keep their own remembered
 * values, and the two plain functions only build a lambda or launch a coroutine.
 */
package app.ui.compose2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.regularTextStyle
import com.alvora.tbapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun OrSeparator(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two weight(1f) spacers split the width left after the text equally, centring it
        // between two 1dp lines.
        Spacer(Modifier.weight(1f).height(1.dp).background(ColorTokens.dividerColor, RectangleShape))
        Text(
            text = stringResource(R.string.or_with),
            modifier = Modifier.padding(
                horizontal = 10.dp, vertical = 0.dp
            ),
            textAlign = TextAlign.Center,
            style = regularTextStyle(
                color = ColorTokens.separatorTextColor,
                fontSize = 14.sp
            )
        )
        Spacer(Modifier.weight(1f).height(1.dp).background(ColorTokens.dividerColor, RectangleShape))
    }
}

@Composable
fun MessageSnackbar(message: String) {
    Snackbar(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(text = message)
    }
}


/**
 * Returns true when the list has moved back toward its start, or not moved, since the last
 * evaluation. From index 3 to 2 gives true; at index 5 with offset 40 then 60 gives false, and an
 * unchanged offset gives true. Each evaluation overwrites the stored position, so the answer
 * reflects only the latest step.
 */
@Composable
fun LazyListState.isAtEitherEdge(): Boolean {
    // Keyed on the state object, so a different LazyListState starts with fresh history instead of
    // comparing against another list.
    val previousIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val previousScrollOffset = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            // Compares the current position with the last one recorded
            val result = if (previousIndex.intValue != firstVisibleItemIndex) {
                previousIndex.intValue > firstVisibleItemIndex
            } else {
                previousScrollOffset.intValue >= firstVisibleItemScrollOffset
            }
            previousIndex.intValue = firstVisibleItemIndex
            previousScrollOffset.intValue = firstVisibleItemScrollOffset
            result
        }
    }.value
}

@Composable
fun rememberKeyboardOpen(): MutableState<Boolean> {
    val isKeyboardOpen = remember { mutableStateOf(false) }
    val view = LocalView.current
    // Keyed on the view: when it changes, onDispose removes the old listener before a new one is
    // registered, and leaving composition removes it too.
    DisposableEffect(view) {
        val listener = GlobalLayoutListener(view, isKeyboardOpen)
        view.viewTreeObserver
            .addOnGlobalLayoutListener(listener)
        val disposable = GlobalLayoutListenerDisposable(view, listener)
        onDispose {
            disposable.dispose()
        }
    }
    return isKeyboardOpen
}

/**
 * Returns the composable lambda rather than emitting UI, so callers can pass it as a slot from
 * non-composable code.
 */
fun iconButton(
    @DrawableRes icon: Int = R.drawable.ic_arrow_right_pie,
    onClick: () -> Unit,
    enabled: Boolean = true,
): @Composable () -> Unit = {
    IconButtonContent(icon, onClick, enabled)
}


fun showSnakeBarMessage(
    scope: CoroutineScope,
    snackBarHostState: SnackbarHostState,
    message: String
) {
    // showSnackbar suspends until the snackbar is dismissed or its short duration ends, so it runs
    // in a new coroutine on the given scope.
    scope.launch {
        snackBarHostState.showSnackbar(
            message = message,
            actionLabel = null,
            duration = SnackbarDuration.Short,
        )
    }
}
