/*
 * Provides the artwork at the top of the coupon info sheet as a stored composable lambda. A Box
 * stacks a cropped, faded background image, a bag icon and a small drag-handle bar, and later
 * children are drawn above earlier ones.
 */
package app.discount.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R

/**
 * Holding the content in a val lambda lets callers pass it straight into a composable slot without
 * wrapping it.
 */
internal object CouponInfoComposables {
    val couponInfoContent: @Composable () -> Unit = {
        Box {
            // The image fills the width at a fixed 132dp height. Crop scales the picture to cover
            // that box and cuts off the overflow, and 0.6 alpha lets the surface behind show
            // through.
            Image(
                painter = painterResource(R.drawable.coupon_info_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(132.dp)
                    .alpha(0.6F),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(R.drawable.ic_coupons_info_bag),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 25.dp),
            )
            // The handle is a 32 by 4 dp bar whose 100 percent corner radius rounds its ends
            // fully. Padding comes before background in the chain, so the 8dp gap above the bar
            // stays transparent.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp)
                    .background(ColorTokens.dragHandle, RoundedCornerShape(100))
                    .size(width = 32.dp, height = 4.dp),
            )
        }
    }
}
