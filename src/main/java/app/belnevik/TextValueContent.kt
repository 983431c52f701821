/*
 * Draws the text held in valueState as a full-width, start-aligned 14sp line, padded 16dp at the
 * start and bottom; the lambda reads the state when composed, and invoke runs it with the caller's
 * composer.
 */
package app.belnevik

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.regularTextStyle

class TextValueContent(val valueState: MutableState<*>) : (Composer, Int) -> Unit {

    /**
     * valueState.value must be a String; any other value makes the cast throw.
     */
    private val content: @Composable () -> Unit = {
        val str = valueState.value as String
        val textStyle = regularTextStyle(ColorTokens.textColor, 14.sp)
        Text(str, Modifier.fillMaxWidth().padding(start = 16.dp, bottom = 16.dp), textAlign = TextAlign.Start, style = textStyle)
    }

    /**
     * changed is passed on to the lambda unaltered.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, changed)
    }
}
