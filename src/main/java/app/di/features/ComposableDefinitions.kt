/*
 * Defines a route selector definition backed by the cuisines cache, and a composable that draws a
 * rounded indicator bar.
 */
package app.di.features

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filters.adapters.RouteSelectorImpl
import app.preferences2.CuisinesCache
import org.koin.core.definition.Definition
import app.groceries.ui.ColorTokens

internal val defaultRouteSelector: Definition<RouteSelectorImpl> = {
    RouteSelectorImpl(
        filterRepository = get<CuisinesCache>()
    )
}

/**
 * Padding comes before background and size, so the 8 dp vertical padding stays outside the
 * coloured 32 by 4 dp bar, and RoundedCornerShape(100) fully rounds its ends.
 */
val indicatorComposable: @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(vertical = 8.dp).background(
            color = ColorTokens.indicator,
            shape = RoundedCornerShape(100)
        ).size(32.dp, 4.dp)
    )
}
