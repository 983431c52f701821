/*
 * Holds a reusable AnimatedVisibility content lambda that draws a 25 dp circular progress
 * indicator.
 */
package app.billing.transactioninfo

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableLambdas {

    /**
     * With a transparent color, the spinner still takes up 25 dp of layout but draws nothing
     * visible.
     */
    val contentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(25.dp),
            color = Color.Transparent,
        )
    }
}
