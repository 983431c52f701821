/*
 * Renders a restaurant's enabled features under a title, as two columns of check-marked rows.
 * RestaurantFeatureList filters the list, splits it in half and draws each entry through
 * RestaurantFeatureItem.
 */
package app.dinein.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantFeature
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

/**
 * Draws one feature as an icon, a 4dp gap and its name, vertically centred. The null content
 * description keeps the icon out of accessibility announcements.
 */
@Composable
fun RestaurantFeatureItem(restaurantFeature: RestaurantFeature) {
    Row(
        modifier = Modifier.padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_check_circle_filled),
            modifier = Modifier.size(16.dp),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = restaurantFeature.name,
            style = regularTextStyle(
                fontSize = 14.sp,
                color = ColorTokens.Grey800
            )
        )
    }
}

@Composable
fun RestaurantFeatureList(
    featureList: List<RestaurantFeature>?
) {
    // Null or empty input draws nothing. A non-empty list with no enabled entries still shows the
    // title over empty columns.
    if (featureList.isNullOrEmpty()) return

    // The filtered list is recomputed only when featureList changes. A null isEnabled counts as
    // disabled because only true passes the filter.
    val enabledFeatures = remember(featureList) {
        mutableStateOf(featureList.filter {
            it.isEnabled == true
        })
    }
    // the left column takes the larger half when the count is odd
    val rightMiddleIndex = (enabledFeatures.value.size + 1) / 2
    // With 5 enabled features the split index is 3, so the left column gets 3 and the right gets
    // 2. With 4 features each column gets 2.
    val rightColumnFeatures = enabledFeatures.value.drop(rightMiddleIndex)
    val leftColumnFeatures = enabledFeatures.value.take(rightMiddleIndex)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.page_dine_in_restaurant_important_to_know_title),
            style = boldTextStyleDefaults(
                fontSize = 18.sp,
                color = ColorTokens.Grey800
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The weight makes the left column fill all width that the right column, which wraps
            // its content, leaves free.
            Column(
                modifier = Modifier.weight(1f, true),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                for (item in leftColumnFeatures) {
                    RestaurantFeatureItem(item)
                }
            }

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                for (item in rightColumnFeatures) {
                    RestaurantFeatureItem(item)
                }
            }
        }
    }
}
