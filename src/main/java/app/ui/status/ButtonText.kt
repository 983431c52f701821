/*
 * Gives a button label as an object that can be passed wherever a composable RowScope lambda is
 * expected. Both invoke overloads run the one stored content lambda, which draws the text bold at
 * 14 sp in the action-text colour. StatusContent uses it as the content of the primary TextButton.
 */
package app.ui.status

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyleDefaults
import app.groceries.ui.ColorTokens

@Suppress("FunctionName")
class ButtonText(
    private val text: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = content(scope)

    // What TextButton calls, as compiled content (scope, composer, changed): the Compose compiler gives a class no such bridge.
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (content as ComposableLambda).invoke(scope, composer as Composer, changed as Int)


    /**
     * Text's own fontSize takes precedence over the style's, but both are 14 sp, so the two never
     * disagree.
     */
    private val content: @Composable (RowScope) -> Unit = {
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
