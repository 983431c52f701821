/*
 * Compose and Android UI helpers: a lifecycle observer bound to composition, a click modifier
 * without press indication, regular and bold text styles in the app font, and price formatting
 * that depends on a paid amount. It also holds a system bar colouring call and an infinite-scroll
 * trigger for lazy lists. Int-based entry points decode a mask of defaulted arguments, and the
 * short-named wrappers at the end delegate to the functions above.
 */
package ralvolor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvora.tbapp.R
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import java.text.DecimalFormat
import kotlin.math.abs

@Composable
fun observeLifecycle(
    name: String,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Keyed on the owner, so a new owner removes the observer from the old lifecycle and registers
    // a fresh one on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = KeyedLifecycleObserver(name)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

/**
 * With indication null no ripple is drawn, and the remembered interaction source stays the same
 * across recompositions.
 */
@Composable
fun Modifier.clickableModifier(onClick: () -> Unit) = this.clickable(
    indication = null,
    interactionSource = remember {
        MutableInteractionSource()
    }
) {
    onClick()
}

// Platform-specific text styles (Android-specific)
fun regularTextStyle(
    color: Color,
    fontSize: TextUnit,
    textAlign: TextAlign = TextAlign.Start,
    textDirection: TextDirection = TextDirection.Content,
    textDecoration: TextDecoration = TextDecoration.None,
): TextStyle {
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(
            Font(R.font.takeaway_sans_regular)
        ),
        textDecoration = textDecoration,
        textAlign = textAlign,
        textDirection = textDirection,
    )
}

/**
 * Unlike the regular style, this takes no decoration parameter, so TextStyle's own default
 * applies.
 */
fun boldTextStyle(
    color: Color,
    fontSize: TextUnit,
    textAlign: TextAlign = TextAlign.Start,
    textDirection: TextDirection = TextDirection.Content,
): TextStyle {
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight(700),
        fontFamily = FontFamily(
            Font(R.font.takeaway_sans_bold)
        ),
        textAlign = textAlign,
        textDirection = textDirection,
    )
}

@Composable
fun formatPriceOrNull(priceFormat: DecimalFormat, paidAmount: Double, double: Double): String? {
    // Only whether the paid amount is non-zero matters, not its sign, and a zero amount yields
    // null instead of a string.
    if (abs(paidAmount) > 0) {
        return priceFormat.format(double)
    }

    return null
}

fun formatPriceMinusDiscount(priceFormat: DecimalFormat, paidAmount: Double, double: Double): String {
    if (abs(paidAmount) > 0) {
        // The paid amount's sign is dropped before subtracting, so price 12.5 with a paid amount
        // of -2.5 formats 10.0.
        val priceMinusDiscount = double - abs(paidAmount)
        return priceFormat.format(priceMinusDiscount)
    }

    return priceFormat.format(double)
}

@JvmName("setSystemBarsColor")
fun setSystemBarsColor(systemUiController: SystemUiController, color: Color) {
    // Both bars get the same colour and always use dark icons.
    val useDarkIcons = true
    systemUiController.setStatusBarColor(color, useDarkIcons)
    systemUiController.setNavigationBarColor(color, useDarkIcons)
}

// Infinite scroll helper for LazyColumn
@Composable
fun InfiniteListHandler(
    lazyListState: LazyListState,
    buffer: Int = 2,
    onLoadMore: () -> Unit
) {
    // True once the last visible item is within [buffer] items of the end of the list
    val loadMore = remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val totalItemsNumber = layoutInfo.totalItemsCount
            // Adding 1 turns the last visible index into a count. With 20 items and buffer 2,
            // index 17 gives 18, which is not above 18, while index 18 gives 19 and triggers a
            // load. With no visible items the count is 1.
            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
            lastVisibleItemIndex > (totalItemsNumber - buffer)
        }
    }

    // Lets the long-running effect call the latest callback without being restarted when the
    // lambda changes.
    val currentOnLoadMore = rememberUpdatedState(onLoadMore)

    // Observe snapshot state and trigger callback
    LaunchedEffect(loadMore) {
        // distinctUntilChanged plus filter fires the callback once per change to true, not on
        // every scroll frame that stays near the end.
        snapshotFlow { loadMore.value }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                currentOnLoadMore.value()
            }
    }
}

// The call sites pass the text alignment as its TextAlign value and a mask of the arguments left at
// their defaults: bit 4 keeps the default alignment, bit 8 the default text direction.
private fun textAlignOrDefault(textAlign: Int, defaults: Int): TextAlign =
    if (defaults and 4 != 0) TextAlign.Start else TextAlign.valueOf(textAlign)

/**
 * Text direction is not decoded from the mask and stays at the style's default.
 */
@JvmName("regularTextStyle")
fun regularTextStyle(textAlign: Int, defaults: Int, color: Color, fontSize: TextUnit): TextStyle =
    regularTextStyle(color, fontSize, textAlign = textAlignOrDefault(textAlign, defaults))

/**
 * The default mask 12 has bits 4 and 8 set, so with no explicit mask the alignment is Start
 * whatever textAlign holds.
 */
@JvmName("boldTextStyleDefaults")
fun boldTextStyleDefaults(textAlign: Int = 0, defaults: Int = 12, color: Color, fontSize: TextUnit): TextStyle =
    boldTextStyle(color, fontSize, textAlign = textAlignOrDefault(textAlign, defaults))

/** [clickableModifier] under the name the screens call it by: a click without press feedback. */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableModifier(onClick)

/** The app's standard click handling, [clickableModifier]. */
@Composable
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickableModifier(onClick)

/** [regularTextStyle] under its short name. */
fun textStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)
