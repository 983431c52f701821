/*
 * Koin provider functions for order banners, state polling and the current-restaurant setter, each
 * wrapping one repository taken from the scope, plus a composable that draws nothing.
 */
package app.di.definitions

import androidx.compose.runtime.Composable
import app.menu.usecases.CurrentRestaurantSetterImpl
import app.order.usecases.ActiveOrderBannersProvider
import app.order.usecases.ScooberStatePoller
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun provideActiveOrderBannersProvider(scope: Scope, params: ParametersHolder) =
    (ActiveOrderBannersProvider(repository = scope.get()))

/**
 * Emits no UI, so it can fill a composable slot with nothing.
 */
internal val emptyComposableContent: @Composable () -> Unit = {}

internal fun provideScooberStatePoller(scope: Scope, params: ParametersHolder) =
    (ScooberStatePoller(repository = scope.get()))

internal fun provideRestaurantCurrentRestaurantSetter(scope: Scope, params: ParametersHolder) =
    (CurrentRestaurantSetterImpl(repository = scope.get()))
