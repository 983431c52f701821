package app.ui.status

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyleDefaults
import app.groceries.ui.ColorTokens

/**
 * Bold 14sp label in the action colour, passed to TextButton as its RowScope content for the
 * primary action.
 */
@Suppress("FunctionName")
class ButtonText(
    private val text: String
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(textButton: RowScope) {
        Text(
            text = text,
            fontSize = 14.sp,
            style = boldTextStyleDefaults(
                color = ColorTokens.actionText,
                fontSize = 14.sp
            )
        )
    }

}
