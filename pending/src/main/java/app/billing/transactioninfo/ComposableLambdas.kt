package app.billing.transactioninfo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sdk.init.x0_2

internal object ComposableLambdas {

    /**
     * Fixed 25dp spinner; ContentLambda passes it to an AnimatedVisibility whose visible flag is
     * always false.
     */
    val contentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(25.dp),
            color = x0_2.f,
        )
    }
}
