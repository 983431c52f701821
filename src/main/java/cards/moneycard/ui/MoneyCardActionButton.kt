/*
 * Adapts a RowScope content lambda to the (RowScope, Composer, Int) shape: invoke casts content to
 * ComposableLambda and passes the scope, composer and changed flags straight through. The content
 * draws the title string of actionType in AppColors.actionButtonText, using the
 * takeaway_sans_regular font at 15sp with a 24sp line height and normal weight.
 */
package cards.moneycard.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardActionType
import androidx.compose.ui.text.TextStyle
import theme.AppColors

class MoneyCardActionButton(
    @JvmField val actionType: MoneyCardActionType
) : (RowScope, Composer, Int) -> Unit {

    /**
     * The FontFamily and TextStyle are built anew each time content runs; nothing is cached
     * between calls.
     */
    val content: @Composable RowScope.() -> Unit = {
            val title = stringResource(actionType.title)
            val fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))
            val textStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 24.sp)
            Text(title, color = AppColors.actionButtonText, style = textStyle)
    }

    /**
     * changed is passed on unchanged, so content sees the same flags that this method received.
     */
    override fun invoke(outlinedButtonScope: RowScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(outlinedButtonScope, composer, changed)
    }
}
