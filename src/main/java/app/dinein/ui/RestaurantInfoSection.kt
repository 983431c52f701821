/*
 * Shows a restaurant's rating summary and cuisine line, and nothing at all for a null restaurant.
 * The rating row appears only from 30 reviews up, with the count as a link that calls
 * onReviewsClicked. The cuisine line joins the non-blank cuisine names and, for kosher places,
 * adds a coloured bullet and the kosher tag.
 */
package app.dinein.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import ralvolor.clickableModifier
import ralvolor.textStyle
import norsara.com.core.collections.isNotNullOrEmpty
import app.compose.lambdas2.RatingRow
import theme.TextColor

@Composable
fun showRestaurantInfo(data: RestaurantData?, onReviewsClicked: () -> Unit) {
    if (data == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The threshold is inclusive: 30 reviews shows the row, 29 hides it.
        val showReviews = data.getReviews().reviewCount >= 30L
        val hasCuisines = data.cuisineTypes.values.isNotNullOrEmpty()
        // Null or blank names are dropped before joining, so the values "Pizza", "" and "Sushi"
        // print as "[Pizza, Sushi]" and give info "Pizza, Sushi"; an empty result prints as "[]"
        // and leaves info empty.
        val cuisines = data.cuisineTypes.values
            .filter { !it.isNullOrBlank() }
        // Drops the surrounding brackets of the list's string form
        val info = cuisines.toString().substring(1, cuisines.toString().length - 1)

        if (showReviews) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RatingRow(data.getReviews().reviewScore, false, TextColor.Primary)
                Spacer(modifier = Modifier.width(4.dp))
                val onClick = remember { { onReviewsClicked() } }
                // With 42 reviews this reads "(42 " followed by the localized link label and ")".
                Text(
                    text = "(${data.getReviews().reviewCount} ${stringResource(R.string.page_restaurant_reviews_link)})",
                    modifier = Modifier.clickableModifier(onClick),
                    style = textStyle(TextColor.Link, 14.sp)
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
        }

        // Both checks are needed: hasCuisines looks at the unfiltered values, while an empty info
        // catches the case where every name was blank. The kosher tag sits inside this block, so
        // it is not shown for a restaurant without a cuisine line.
        if (hasCuisines && info.isNotEmpty()) {
            Text(
                text = buildAnnotatedString {
                    append(info)
                    if (data.isKosher) {
                        // Only the bullet takes the bullet colour; the kosher text keeps the
                        // Primary style of the whole Text.
                        withStyle(SpanStyle(color = TextColor.Bullet)) {
                            append(" • ")
                        }
                        append(stringResource(R.string.page_restaurant_tags_kosher))
                    }
                },
                style = textStyle(TextColor.Primary, 14.sp)
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
