/*
 * Draws a category heading: a row with an optional 14 dp icon loaded through Coil beside a bold
 * title, then an optional regular-weight description. Popular categories show a shared string
 * resource instead of their own name. The icon and description each appear only when their string
 * is non-null and non-empty, and the surrounding column adds 20 dp above and 16 dp below.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem

@Composable
fun CategoryMenuItemHeader(
    categoryItem: CategoryMenuItem,
    context: Context
) {
    Column(modifier = Modifier.padding(top = 20.dp, bottom = 16.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Category icon
            val iconUrl = categoryItem.iconUrl
            // An empty URL is treated like null: no image request is built, and the title starts
            // at the row's leading edge.
            if (iconUrl != null && iconUrl.length > 0) {
                val request = ImageRequest.Builder(context)
                    .data(categoryItem.iconUrl)
                    .build()
                // With a null contentDescription, accessibility services skip the icon and rely on
                // the title text.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }

            // The popular flag takes priority over name, so a popular category that has a name
            // still shows the shared resource string.
            val titleText = if (categoryItem.popular) {
                stringResource(R.string.page_restaurant_popular_groceries_category)
            } else {
                // A null name renders as an empty title instead of removing the row.
                categoryItem.name ?: ""
            }

            Text(
                text = titleText,
                style = AppTextStyles.bold(color = GroceriesColors.TextSecondary, fontSize = 18.sp)
            )
        }

        val description = categoryItem.description
        if (description != null && description.length != 0) {
            // The 5 dp gap comes only with a description, so categories without one end right
            // after the title row.
            Spacer(Modifier.height(5.dp))
            Text(
                text = categoryItem.description ?: "",
                style = AppTextStyles.regular(color = GroceriesColors.TextSecondary, fontSize = 14.sp)
            )
        }
    }
}
