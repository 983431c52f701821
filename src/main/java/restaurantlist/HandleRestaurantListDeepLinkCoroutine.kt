/*
 * Applies a restaurant list deep link: it switches route when the link's route differs from the
 * current one, then applies the link's cuisine and preference filters. Any exception is sent to
 * CrashReporter, and the handler is cleared whenever a link was given.
 */
package restaurantlist

import androidx.lifecycle.viewModelScope
import app.lifecycle.CrashReporter
import app.logging2.Logger2
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.launch
import java.util.Locale

internal suspend fun RestaurantListViewModel.handleRestaurantListDeepLink(deepLink: RestaurantListDeepLink?) {
    Logger2.logDebug("Processing restaurant list deeplink: $deepLink")
    // A null link or an empty route falls back to the current route's name, so valueOf yields the
    // current route and no switch happens.
    val desiredRoute = deepLink?.route.orEmpty().ifEmpty {
        routeProvider().name
    }
    try {
        try {
            // The name is uppercased with the default locale. A name that matches no SelectedRoute
            // throws, and the catch below then skips cuisine and preferences.
            val selectedRoute = SelectedRoute.valueOf(desiredRoute.uppercase(Locale.getDefault()))
            if (routeProvider() != selectedRoute) {
                viewModelScope.launch {
                    setCurrentRoute(
                        selectedRoute
                    )
                }
                routeSelector.selectRoute(routeProvider())
                clearFilters()
            }

            // Apply cuisine if provided
            deepLink?.cuisine?.let { cuisine ->
                toggleHandler.toggleState(false)
                selectCuisine(cuisine)
            }

            // Apply possible preferences list if provided
            deepLink?.possiblePreferencesList?.forEach { possiblePreferences ->
                selectFilter(possiblePreferences)
            }
        } catch (ex: Exception) {
            CrashReporter.report("Deeplink with route: $desiredRoute", ex)
        }
    } finally {
        // Reset the handler once a deep link was processed
        deepLink?.let {
            galneToHandler.open(null)
        }
    }
}
