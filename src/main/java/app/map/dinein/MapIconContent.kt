/*
 * Holds a composable lambda, created once at top level, that draws the location target icon tinted
 * with the primary colour and no content description.
 */
package app.map.dinein

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens

val cachedLambda: @Composable () -> Unit =
    {
        Image(
            painter = painterResource(R.drawable.ic_location_target),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ColorTokens.Primary),
        )
    }
