/*
 * Lays out a page title bar: a bold 18 sp title at the start, taking all spare width, and an
 * optional tappable icon at the end with 16 dp end padding. The caller's modifier goes on the
 * outer full-width box, and the title carries a test tag so UI tests can locate it. The icon and
 * its handler are independent. A null iconResId hides the image even if onNavigate is set, and a
 * null onNavigate leaves the icon tappable with no effect.
 */
package app.ui.form2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import app.ui.testing.withTestTag
import app.groceries.ui.ColorTokens

internal class TitleBarContent(
    private val modifier: Modifier,
    private val title: String,
    private val iconResId: Int?,
    private val onNavigate: (() -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all width the icon does not use, so a long title wraps
                // within that space instead of pushing the icon out of the row.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .withTestTag("topAppBarTitleTag"),
                    style = TextStyle(
                        color = ColorTokens.titleText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)),
                        textAlign = TextAlign.Start,
                        lineHeight = 28.sp
                    )
                )
                // The image and its click handling are emitted only when a resource id is
                // supplied.
                iconResId?.let {
                    val painterIcon = painterResource(id = it)
                    val interactionSource = MutableInteractionSource()
                    Image(
                        painter = painterIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onNavigate ?: {}
                            )
                    )
                }
            }
        }
    }
}
