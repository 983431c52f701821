/*
 * Draws the dine-in map's top bar as a row of three controls: a round back button, an address pill
 * that grows to fill the space between, and a round filter button. Each control only forwards a
 * tap to its callback. The address text falls back to a "detecting location" string while the
 * address is null. The filter count drives both the filter icon and a numeric badge, and both
 * appear only for counts above zero.
 */
package app.map.dinein

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.appClickable
import typography.appTextStyle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress

@Composable
fun DineInAddressBar(
    modifier: Modifier,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onAddressClick: () -> Unit,
    address: UserAddress?,
    filtersCount: Int
) {
    // Keyed on filtersCount, so the icon is picked again only when the count changes. For example,
    // 0 gives ic_filters_map and 3 gives ic_filters_map_checked.
    val icon by remember(filtersCount) {
        mutableIntStateOf(
            if (filtersCount > 0)
                R.drawable.ic_filters_map_checked
            else
                R.drawable.ic_filters_map
        )
    }

    // The 12dp spacedBy gap sits between the three children, and statusBarsPadding keeps the whole
    // row below the status bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 25dp corner radius on a 40dp box is more than half its side, so the shape draws as a
        // circle. The padding comes after appClickable, so it only insets the icon.
        Box(
            modifier = Modifier
                .border(1.dp, ColorTokens.Border, RoundedCornerShape(25.dp))
                .width(40.dp)
                .height(40.dp)
                .background(Color.White, RoundedCornerShape(25.dp))
                .appClickable { onBackClick() }
                .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 10.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back_black),
                contentDescription = "Back"
            )
        }

        // weight(1f) gives the pill all the width left after the two 40dp buttons. Here
        // appClickable comes after the padding, so it wraps only the padded content, unlike on the
        // back button.
        Row(
            modifier = Modifier
                .border(1.dp, ColorTokens.Border, RoundedCornerShape(25.dp))
                .weight(1f)
                .height(40.dp)
                .background(Color.White, RoundedCornerShape(25.dp))
                .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                .appClickable { onAddressClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f, fill = false) the text can shrink and ellipsize on one line to keep
            // room for the chevron. Short text doesn't stretch, so SpaceBetween pushes the chevron
            // to the end.
            Text(
                text = address?.addressDisplayName
                    ?: stringResource(R.string.detecting_your_location),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = appTextStyle(ColorTokens.Text, 14.sp)
            )
            Image(
                painter = painterResource(R.drawable.ic_chevron_dine_in),
                contentDescription = null
            )
        }

        // This outer Box lets the badge overlay the filter button's corner.
        Box {
            // Remembered without a key, so the first onFilterClick stays in use
            val filterClick = remember { { onFilterClick() } }
            // Unlike the back button, this box has no inner padding, and the image is centered by
            // alignment instead.
            Box(
                modifier = Modifier
                    .border(1.dp, ColorTokens.Border, RoundedCornerShape(25.dp))
                    .width(40.dp)
                    .height(40.dp)
                    .background(Color.White, RoundedCornerShape(25.dp))
                    .appClickable(filterClick)
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "Filter",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // This uses the same threshold as the icon choice, so the badge and the checked icon
            // always appear together. A count of 2 shows "2" at the bottom-start corner.
            if (filtersCount > 0) {
                Badge(
                    modifier = Modifier.align(Alignment.BottomStart),
                    backgroundColor = ColorTokens.BadgeBackground
                ) {
                    Text(text = filtersCount.toString())
                }
            }
        }
    }
}
