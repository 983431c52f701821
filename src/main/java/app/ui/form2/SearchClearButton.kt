/*
 * Draws the clear-search icon as a tappable image with no press indication, for use as
 * AnimatedVisibility content; the scope parameter is only required by that function type and is
 * never read.
 */
package app.ui.form2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.alvora.tbapp.R

internal class SearchClearButton(
    private val onClear: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val clearIcon = painterResource(id = R.drawable.ic_clear_search_button)
        // Remembered so the same interaction source survives recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // Keyed on onClear, so the wrapper lambda is rebuilt only when a different callback
        // instance is passed in.
        val clickAction = remember(onClear) { { onClear() } }
        Image(
            painter = clearIcon,
            contentDescription = null,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = clickAction
            )
        )
    }
}
