/*
 * Draws the about section: a localized title above the about text, which is converted from HTML to
 * plain text. Both lines use the primary text color. The body's text direction follows the current
 * layout direction.
 */
package app.dinein.ui

import android.text.Html
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens
import typography.TextStyles

/**
 * Holds the about section composable as a static-callable member, so AboutItem can call it through
 * the object.
 */
object AboutSection {
    @JvmStatic
    @Composable
    fun AboutTextContent(aboutText: String) {
        // Read during composition. An Ltr layout forces Ltr body text, and every other direction
        // forces Rtl, so mixed-script text aligns with the screen.
        val layoutDirection = LocalLayoutDirection.current
        // Spans the full width with 16 dp side and 20 dp top and bottom padding around both texts.
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp)) {
            val title = stringResource(R.string.page_restaurant_about_title)
            // The body text below reuses this color, so title and body always match.
            val titleColor = ColorTokens.textPrimary
            Text(
                text = title,
                style = TextStyles.titleStyle(titleColor, 18.sp)
            )
            // Keeps a fixed 20 dp gap between the title and the body.
            Spacer(Modifier.height(20.dp))
            // The about text arrives as HTML; only its plain text is shown
            Text(
                text = Html.fromHtml(aboutText, 0).toString(),
                style = TextStyles.bodyStyle(titleColor, 14.sp).copy(
                    textDirection = if (layoutDirection == LayoutDirection.Ltr) TextDirection.Ltr else TextDirection.Rtl
                )
            )
        }
    }

}
