/*
 * Draws three small Compose badges for restaurant list entries: a one-line "new" tag and two
 * pill-shaped courier badges. Both courier badges share one layout: a shadowed white row holding a
 * round coloured icon, a 5 dp gap and a bold label. They differ only in icon, circle colour and
 * how the label string is chosen. Each badge reads its colours from ColorTokens and its text from
 * string resources, so it holds no state and can be shown in any order. The caller supplies the
 * modifier for the courier badges, which the badge extends rather than replaces.
 */
package restaurant.badges

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import androidx.compose.foundation.layout.fillMaxWidth
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

@Composable
fun showNewTagBadge() {
    // maxLines = 1 keeps the tag on one line, and the padding comes after the background so the
    // rounded fill also covers the 2 dp by 4 dp inset around the text.
    Text(
        text = stringResource(R.string.page_restaurant_list_restaurant_new_tag),
        modifier = Modifier
            .background(
                color = ColorTokens.newTagBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(vertical = 2.dp, horizontal = 4.dp),
        maxLines = 1,
        style = regularTextStyle(
            color = ColorTokens.newTagText,
            fontSize = 14.sp,
        ),
    )
}

@Composable
fun showCourierBadge(
    modifier: Modifier,
    businessType:BusinessType,){
    // The shadow comes before the background so both use the same 100 dp corner shape, which
    // Compose clamps to half the height and so draws as fully rounded ends. fillMaxWidth(1f)
    // stretches the row to whatever width the caller's modifier allows.
    Row(
        modifier = modifier
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(100.dp)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(100.dp)
            )
            .padding(start = 2.dp, end = 6.dp, top = 2.dp, bottom = 2.dp)
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 24 dp filled circle centres the delivery icon. The icon is decorative, so its
        // contentDescription is null.
        Box(
            modifier = Modifier
                .background(ColorTokens.courierAccent, CircleShape)
                .size(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_restaurant_delivery),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        // Only BusinessType.GROCERY_STORE gets the store wording. Every other business type falls
        // back to the restaurant wording.
        Text(
            text = stringResource(
                if (businessType == BusinessType.GROCERY_STORE) R.string.page_restaurant_list_store_courier_restaurant
                else R.string.page_restaurant_list_restaurant_courier_restaurant,
            ),
            style = boldTextStyleDefaults(
                color = ColorTokens.courierAccent,
                fontSize = 14.sp,
            ),
        )
    }
}

@Composable
fun showAlvoRaCourierBadge(
    modifier: Modifier,
){
    // Uses the same pill layout as showCourierBadge, so change sizes, shadow or padding in both
    // together.
    Row(
        modifier = modifier
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(100.dp)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(100.dp)
            )
            .padding(start = 2.dp, end = 6.dp, top = 2.dp, bottom = 2.dp)
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .background(ColorTokens.alvoRaCourierAccent, CircleShape)
                .size(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_ten_bis_delivery_new),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        // The label string is fixed here, with no business-type choice as in showCourierBadge.
        Text(
            text = stringResource(R.string.page_restaurant_list_10bis_courier_restaurant),
            style = boldTextStyleDefaults(
                color = ColorTokens.courierAccent,
                fontSize = 14.sp,
            ),
        )
    }
}
