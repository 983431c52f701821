/*
 * Supplies Koin provider functions and Compose values for order, menu and banner code. The
 * provider functions take a scope and parameters and build each object from the scope's
 * definitions. The composable and saver values are plain properties that can be passed wherever a
 * lambda of their type is expected.
 */
package app.di.definitions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.actions.SetInternalFlagAction
import app.menu.usecases.MenuValueProvider
import app.order.flow.OrderFlowHandler
import app.ui.dialog.UpdateSuccessfulContent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Visibility lives in remembered state that starts as true, so the banner is shown at once and
 * keeps its flag across recompositions. Sliding by -it moves it by its full height above its slot
 * on enter and on exit.
 */
internal val updateSuccessfulBanner: @Composable () -> Unit = {
    val visible = remember { mutableStateOf(true) }
    AnimatedVisibility(
        visible = visible.value,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it }),
    ) {
        // The state object itself, not its value, goes to the content, so any write to it from
        // there drives the exit animation.
        UpdateSuccessfulContent(visible)
    }
}

// Saves the list's items, rejecting element types that cannot be stored in saved state.
internal val saveSnapshotStateList: SaverScope.(SnapshotStateList<Any>) -> List<Any> = { stateList ->
    if (stateList.isNotEmpty()) {
        // Only the first element is tested. An empty list skips the check and is saved as an empty
        // list, and the result is a plain copy taken with toList.
        val first = stateList.first()
        if (!canBeSaved(first)) {
            throw IllegalStateException(
                "${first::class} cannot be saved. By default only types which can be stored in the Bundle class can be saved."
            )
        }
    }
    stateList.toList()
}

/**
 * Each argument is resolved from scope by its parameter type, and Koin throws if one has no
 * definition there; params is not read.
 */
internal fun provideOrderFlowHandler(scope: Scope, params: ParametersHolder) = OrderFlowHandler(
    restaurantDataProvider = scope.get(),
    menuCartSource = scope.get(),
    currentAddressSource = scope.get(),
    navigateToAddEditDetailsPreAction = scope.get(),
    userRepository = scope.get(),
    addOrUpdateAddressOperation = scope.get(),
    addAddressScreenResultFlow = scope.get(),
    chatRepository = scope.get(),
    orderRepository = scope.get(),
    shoppingCartRepository = scope.get(),
    checkoutRepository = scope.get(),
)

internal fun provideMenuValueProviderFactory(scope: Scope, params: ParametersHolder) =
    MenuValueProvider(repository = scope.get())

internal fun providePromotionSubmitBannerViewModel(scope: Scope, params: ParametersHolder) =
    SetInternalFlagAction(service = scope.get())
