package ralvolor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.LifecycleOwner
import app.home.d_2
import com.alvora.tbapp.R
import ef.b_2
import ef.c_2
import ui.lazy.list.b0_2
import java.text.DecimalFormat
import kotlin.math.abs
import o6.j_2
import ui.text.style.i_2

@Composable
fun observeLifecycle(
    name: String,
    lifecycleOwner: LifecycleOwner = j_2.a.current
) {
    // Keyed on the owner, so a new owner removes the observer from the old lifecycle before adding
    // one to the new; a changed name alone does not re-register.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = KeyedLifecycleObserver(name)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

/**
 * No indication means no press feedback; the remembered source keeps one instance across
 * recompositions.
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
    textDecoration: i_2 = i_2.b,
): TextStyle {
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight(400),
        fontFamily = j1_2.c(
            d_2.a(R.font.takeaway_sans_regular, null, 14)
        ),
        textDecoration = textDecoration,
        textAlign = textAlign,
        textDirection = textDirection,
    )
}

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
        fontFamily = j1_2.c(
            d_2.a(R.font.takeaway_sans_bold, null, 14)
        ),
        textAlign = textAlign,
        textDirection = textDirection,
    )
}

@Composable
fun formatPriceOrNull(priceFormat: DecimalFormat, paidAmount: Double, double: Double): String? {
    // Returns null when paidAmount is zero, so callers can hide the line.
    if (abs(paidAmount) > 0) {
        return priceFormat.format(double)
    }

    return null
}

fun formatPriceMinusDiscount(priceFormat: DecimalFormat, paidAmount: Double, double: Double): String {
    // The sign of paidAmount is ignored, so 50 with -10 or 10 formats as 40; a zero amount formats
    // the price unchanged.
    if (abs(paidAmount) > 0) {
        val priceMinusDiscount = double - abs(paidAmount)
        return priceFormat.format(priceMinusDiscount)
    }

    return priceFormat.format(double)
}

fun setSystemBarsColor(systemUiController: b_2, color: Color) {
    // Dark icons are always requested, whatever the bar colour.
    val useDarkIcons = true
    b_2.a(systemUiController, color, useDarkIcons)
    systemUiController.d(color, useDarkIcons, c_2.b)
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
            // The +1 turns the last index into a count, e.g. 20 items with buffer 2: index 17
            // gives 18, not above 18; index 18 gives 19, which triggers.
            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
            lastVisibleItemIndex > (totalItemsNumber - buffer)
        }
    }

    // Observe snapshot state and trigger callback
    LaunchedEffect(loadMore) {
        // Keyed on the remembered state, so scrolling does not restart the collector.
        b0_2.j(snapshotFlow { loadMore.value })
            .collect {
                onLoadMore()
            }
    }
}
