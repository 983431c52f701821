/*
 * Draws a dish info panel. Its header shows the dish name beside a round close button, followed by
 * a divider and five pairs of loading-placeholder bars. Nothing here reads loaded data, so the
 * body is fixed skeleton content. The only interaction is the close button, which calls
 * onDismissRequest.
 */
package app.dish.additionalinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.appClickable
import ralvolor.boldTextStyleDefaults
import com.alvora.tbapp.R
import modifiers.loadingPlaceholder

@Composable
internal fun showDishInfo(
    screenWidth: Float,
    dishName: String,
    onDismissRequest: () -> Unit
) {
    // Height is 0.75 of screenWidth, used directly as dp; a screenWidth of 400 gives a 300.dp
    // column.
    Column(
        Modifier
            .height((0.75f * screenWidth).dp)
            .fillMaxWidth(1.0f)
            .padding(top = 8.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the 32dp button leaves, so a long name is
            // held in that space instead of pushing the button out of the row.
            Text(
                text = dishName,
                style = boldTextStyleDefaults(color = ColorTokens.dialogTitle, fontSize = 18.sp),
                modifier = Modifier.weight(1.0f)
            )

            // This 32dp circle is the dismiss target; tapping it only calls onDismissRequest and
            // leaves closing to the caller.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(
                        ColorTokens.closeButtonBackground,
                        CircleShape
                    )
                    .appClickable { onDismissRequest() },
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription means accessibility services get no description for
                // the icon.
                Icon(painterResource(R.drawable.ic_close_pie), null)
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
            thickness = 1.dp, color = ColorTokens.divider
        )

        // Skeleton rows shown as loading placeholders
        repeat(5) {
            // Padding comes after size, so the box stays 150 by 30 and the placeholder covers only
            // the inner 118dp width.
            Box(
                modifier = Modifier
                    .size(150.dp, 30.dp)
                    .padding(horizontal = 16.dp)
                    .loadingPlaceholder(),
                contentAlignment = Alignment.TopStart
            ) {
            }

            Spacer(Modifier.height(4.dp))

            // The wider second bar of each pair uses the same inset, which leaves a 218dp-wide
            // placeholder.
            Box(
                modifier = Modifier
                    .size(250.dp, 20.dp)
                    .padding(horizontal = 16.dp)
                    .loadingPlaceholder(),
                contentAlignment = Alignment.TopStart
            ) {
            }

            // Each pair takes 30 + 4 + 20 + 16 = 70dp, so the five repeats stack 350dp of content.
            Spacer(Modifier.height(16.dp))
        }
    }
}
