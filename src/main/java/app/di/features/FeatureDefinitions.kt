/*
 * Holds Koin definitions for the routes view model and the in-app review manager, each resolving
 * its dependencies by type from the current Koin scope.
 */
package app.di.features

import app.filters.adapters.RouteSelector
import app.preferences2.CuisinesCache
import app.preferences2.CuisinesSource
import app.review.GoogleInAppReviewManager
import app.sorting.SortingOptionsSource
import com.google.android.play.core.review.ReviewManager
import org.koin.core.definition.Definition
import restaurants.routes.RoutesViewModelImpl
import user.UserRepository2

/**
 * Each of the five arguments is looked up by type, so every one of those types must be registered
 * in Koin before this runs.
 */
val routesDefinition: Definition<RoutesViewModelImpl> = {
    RoutesViewModelImpl(
        routeSource = get<CuisinesCache>(),
        stopsProvider = get<CuisinesSource>(),
        addressProvider = get<SortingOptionsSource>(),
        routeRepository = get<RouteSelector>(),
        routeFilter = get<UserRepository2>()
    )
}

internal val reviewManagerDefinition: Definition<GoogleInAppReviewManager> = {
    GoogleInAppReviewManager(
        reviewManager = get<ReviewManager>()
    )
}
