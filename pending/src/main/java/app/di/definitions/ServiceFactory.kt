package app.di.definitions

import app.cart.summary.HistoryMenuStateBuilder
import app.checkout.threeds.CheckoutPaymentHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * parameters is unused. Each constructor argument is resolved from the Koin scope by its declared
 * type.
 */
internal fun provideHistoryMenuStateBuilder(scope: Scope, parameters: ParametersHolder) =
    HistoryMenuStateBuilder(
        historyRepository = scope.get(),
        routeHolder = scope.get(),
    )

internal fun provideCheckoutPaymentHandler(scope: Scope, parameters: ParametersHolder) =
    CheckoutPaymentHandler(
        activePaymentsFlowSource = scope.get(),
        paymentsUpdateSource = scope.get(),
        paymentSplitter = scope.get(),
        paymentRequestSender = scope.get(),
        paymentsUpdater = scope.get(),
        paymentChangeHandler = scope.get(),
        paymentMutator = scope.get(),
        isAltTopFlowEnabled = scope.get(),
        userRepository = scope.get(),
        stdTdsEventReporter = scope.get(),
    )
