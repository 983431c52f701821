/*
 * Builds two composable lambdas. One is a row body that pairs a text label with a spinner slot;
 * the other is a screen body that hosts a web view filling the padded area. Factory and update
 * objects are created inside remember so that recomposition reuses them.
 */
package app.billing.transactioninfo

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.typography.TextStyles
import benefits.BenefitsWebViewFactory
import app.checkout2.WebViewLambda

// Both lambda bodies depend on a captured value

// The progress indicator is kept hidden; only the label is shown
internal fun ContentLambda(text: String): @Composable RowScope.() -> Unit = {
    AnimatedVisibility(visible = false, content = ComposableLambdas.contentLambda)
    AnimatedVisibility(visible = true) {
        // The style is not remembered, so TextStyles.create runs again on each recomposition of
        // this block.
        val textStyle = TextStyles.create(0, 12, Color.White, 14.sp)
        Text(
            text = text,
            style = textStyle,
        )
    }
}

/**
 * The state is handed to WebViewLambda widened to MutableState<Any?>. Because remember has no
 * keys, the first content holder stays captured, and passing a different holder on a later call
 * would not reach the update callback.
 */
internal fun ContentLambda(content: MutableState<Boolean>): @Composable (PaddingValues) -> Unit =
    { paddingValues ->
        AndroidView(
            factory = remember { BenefitsWebViewFactory() },
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            update = remember { WebViewLambda(2, content as MutableState<Any?>) },
        )
    }
