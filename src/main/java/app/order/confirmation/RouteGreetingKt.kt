/*
 * Shows the order confirmation greeting: a full-width white box with a route illustration for
 * delivery or pickup, overlaid by a title-styled greeting in the bottom-end corner. The drawable
 * id is held in remembered state keyed on the route, so it is recomputed only when the route
 * changes.
 */
@file:JvmName("RouteGreetingKt")

package app.order.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.groceries.ui.ColorTokens
import styles.titleTextStyle

@Composable
fun RouteGreeting(selectedRoute: SelectedRoute, isSelected: Boolean) {
    // Any route other than DELIVERY or PICKUP maps to null, which leaves the box with only the
    // greeting text.
    val imageId by remember(selectedRoute) {
        mutableStateOf(
            when (selectedRoute) {
                SelectedRoute.DELIVERY -> R.drawable.ic_illustration_delivery
                SelectedRoute.PICKUP -> R.drawable.ic_illustration_pickup
                else -> null
            }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
    ) {
        imageId?.let {
            // Crop scaling fills the full width, and the 16 dp top padding leaves white space
            // above the picture.
            Image(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                painter = painterResource(it),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
        // Declared after the image so it draws on top of it, pinned to the bottom-end corner with
        // a 16 dp inset.
        Text(
            text = stringResource(R.string.page_order_confirmation_greeting_area_delivery_text),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            style = titleTextStyle(
                ColorTokens.textPrimary,
                18.sp
            )
        )
    }
}
