package app.checkout.threeds

import app.payments.usecases.ActivePaymentsFlowSource
import app.payments.usecases.BooleanFlowSource
import app.payments.usecases.PaymentChangeHandler
import app.payments.usecases.PaymentMutator
import app.payments.usecases.PaymentRequestSender
import app.payments.usecases.PaymentSplitter
import app.payments.usecases.PaymentsUpdateSource
import app.payments.usecases.PaymentsUpdater
import com.alvora.tbapp.features.account.modules.UserRepository
import payments.threeds.ThreeDsEventReporter

/**
 * threeDsEventReporter is a plain constructor parameter, not a property, so it is not kept after
 * construction.
 */
class CheckoutPaymentHandler(
    private val paymentSettings: ActivePaymentsFlowSource,
    private val orderPaymentService: PaymentsUpdateSource,
    private val walletService: PaymentSplitter,
    internal val cartService: PaymentRequestSender,
    internal val voucherService: PaymentsUpdater,
    private val userService: PaymentChangeHandler,
    private val paymentMethodRepository: PaymentMutator,
    private val cartStateRepository: BooleanFlowSource,
    private val userRepository: UserRepository,
    threeDsEventReporter: ThreeDsEventReporter,
) {

    suspend fun refreshPaymentsAfterInvalidation() {
        val user = userRepository.getUser()
        // True only when a user exists and is not a company user; a null user gives false, the
        // same as a company user.
        val isCompanyPayment = user?.isCompanyUser == false
        orderPaymentService.update(isSplitPayment = null, isPrivatePayment = isCompanyPayment)
    }
}
