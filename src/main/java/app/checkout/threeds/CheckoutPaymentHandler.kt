package app.checkout.threeds

import app.payments.usecases.ActivePaymentsFlowSource
import app.payments.usecases.BooleanFlowSource
import app.payments.usecases.PaymentChangeHandler
import app.payments.usecases.PaymentMutator
import app.payments.usecases.PaymentRequestSender
import app.payments.usecases.PaymentSplitter
import app.payments.usecases.PaymentsUpdateSource
import app.payments.usecases.PaymentsUpdater
import app.flowstate.UiResult
import app.flowstate.toCompletableState
import com.alvora.tbapp.features.account.modules.UserRepository
import com.alvora.tbapp.features.payments.models.Payment
import payments.threeds.ThreeDsEventReporter

/**
 * threeDsEventReporter is a plain constructor parameter, not a property, so it is not kept after
 * construction.
 */
class CheckoutPaymentHandler(
    internal val paymentSettings: ActivePaymentsFlowSource,
    private val orderPaymentService: PaymentsUpdateSource,
    private val walletService: PaymentSplitter,
    internal val cartService: PaymentRequestSender,
    internal val voucherService: PaymentsUpdater,
    private val userService: PaymentChangeHandler,
    private val paymentMethodRepository: PaymentMutator,
    internal val cartStateRepository: BooleanFlowSource,
    private val userRepository: UserRepository,
    threeDsEventReporter: ThreeDsEventReporter,
) {

    suspend fun refreshPaymentsAfterInvalidation() {
        val user = userRepository.getUser()
        // True only when a user exists and is not a company user; a null user gives false, the
        // same as a company user.
        val isCompanyPayment = user?.isCompanyUser == false
        orderPaymentService.update(null, isCompanyPayment)
    }

    /** Adds the payment to the held ones, vouchers allowed. */
    suspend fun addPayment(payment: Payment): UiResult =
        voucherService.updatePayments(listOf(payment), true).toCompletableState()

    /** Replaces the held payments with the given ones. */
    suspend fun submitPayments(payments: List<Payment>, updatePositions: Boolean): UiResult =
        voucherService.updatePayments(payments, updatePositions).toCompletableState()

    /** Sets the amount charged to the payment; the other payments get suggestions. */
    suspend fun updatePaymentAmount(payment: Payment, amount: Double): UiResult =
        walletService.split(payment, amount).toCompletableState()

    /** Applies the payment's suggested amount to it. */
    suspend fun selectPayment(payment: Payment): UiResult =
        paymentMethodRepository.applyChange(payment).toCompletableState()

    /** Takes the payment off the order and spreads the total over the rest. */
    suspend fun removePayment(payment: Payment): UiResult =
        userService.handlePayment(payment).toCompletableState()
}
