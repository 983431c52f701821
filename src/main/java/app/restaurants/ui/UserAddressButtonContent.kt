package app.restaurants.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * The inside of UserAddressButton: the route icon at the start, the route label beside it, and the
 * address text after the label, cut with an ellipsis when it does not fit on one line.
 */
@Composable
fun ConstraintLayoutScope.UserAddressButtonContent(
    @DrawableRes iconRes: Int,
    selectedRouteText: String,
    userAddressText: String,
) {
    val (icon, route, address) = createRefs()
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier.constrainAs(icon) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        },
    )
    Text(
        text = selectedRouteText,
        maxLines = 1,
        modifier = Modifier.constrainAs(route) {
            start.linkTo(icon.end, margin = 8.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        },
    )
    Text(
        text = userAddressText,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.constrainAs(address) {
            start.linkTo(route.end, margin = 4.dp)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        },
    )
}
