/*
 * Lays out an info icon and a text in a ConstraintLayout scope. Each call writes the shared state
 * and notes the scope's helpers hash code. It then emits both children and calls onChange as a
 * side effect only when that hash code changed.
 */
package app.order.confirmation

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.alvora.tbapp.R
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

// Content of a ConstraintLayout: an info icon followed by a text.
internal class InfoIconTextContent(
    private val infoShown: MutableState<Unit>,
    private val layoutHolder: ConstraintLayoutScope,
    private val onChange: () -> Unit,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        infoShown.value = Unit
        // Taken before createRefs and constrainAs, which can alter the scope's helpers.
        val previousHelpersHashCode = layoutHolder.helpersHashCode
        with(layoutHolder) {
            val (infoIcon, infoText) = createRefs()
            Icon(
                painter = painterResource(id = R.drawable.ic_info_12dp),
                contentDescription = null,
                modifier = Modifier.constrainAs(infoIcon, remember { InfoIconConstraints })
            )
            val textStyle = regularTextStyle(0, 28, ColorTokens.infoTextColor, 12.sp)
            // The text's constraint block is remembered per icon reference, so it is rebuilt only
            // when that reference changes.
            Text(
                text = text,
                modifier = Modifier.constrainAs(infoText, remember(infoIcon) { InfoTextConstraints(infoIcon) }),
                style = textStyle
            )
        }
        // Helpers changed during this pass, so the layout has to be notified.
        if (layoutHolder.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs onChange after the composition is applied, not while composing.
            SideEffect(onChange)
        }
    }
}
