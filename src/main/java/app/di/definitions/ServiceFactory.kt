/*
 * Koin provider functions for the cart's history-menu state builder and the checkout payment
 * handler. Each one resolves every constructor argument from the scope by its type, so each of
 * those definitions must be present there, and the parameters argument is not read.
 */
package app.di.definitions

import app.cart.summary.HistoryMenuStateBuilder
import app.checkout.threeds.CheckoutPaymentHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun provideHistoryMenuStateBuilder(scope: Scope, parameters: ParametersHolder) =
    HistoryMenuStateBuilder(
        cartDishMapper = scope.get(),
    )

internal fun provideCheckoutPaymentHandler(scope: Scope, parameters: ParametersHolder) =
    CheckoutPaymentHandler(
        paymentSettings = scope.get(),
        orderPaymentService = scope.get(),
        walletService = scope.get(),
        cartService = scope.get(),
        voucherService = scope.get(),
        userService = scope.get(),
        paymentMethodRepository = scope.get(),
        cartStateRepository = scope.get(),
        userRepository = scope.get(),
        threeDsEventReporter = scope.get(),
    )
