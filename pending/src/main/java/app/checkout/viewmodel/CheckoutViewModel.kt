package app.checkout.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics.checkout.CheckoutAnalyticsTracker
import app.analytics.restaurant.RestaurantAnalyticsSink
import app.back.CoroutineDispatchers
import checkout.CheckoutAction
import checkout.CheckoutArgs
import checkout.CheckoutButtonUiState
import checkout.CheckoutEvent
import checkout.CheckoutInternalState
import app.checkout.CheckoutNavigation
import checkout.CheckoutState
import app.checkout.CheckoutValidationData
import app.checkout.PaymentsErrorDialog
import app.checkout.SubmitStatus
import app.checkout.threeds.CheckoutDishHandler
import app.checkout.threeds.CheckoutOrderHandler
import app.checkout.threeds.CheckoutPaymentHandler
import app.checkout.threeds.CheckoutThreeDsHandler
import app.checkout.threeds.CheckoutValidator
import app.checkout.threeds.ErrorReporter
import app.checkout.threeds.LoggedError
import payments.threeds.SubmitOrderPaymentsError
import app.errors5.FallbackException
import app.extensions.resumeIfActive
import app.flowstate.CompletableState
import app.flowstate.ErrorCause
import app.flowstate.UiResult
import app.flowstate.toCompletableState
import app.logging.EventLogger
import app.navigation.Router
import app.order.submission.OrderSubmission
import app.order.usecases.OrderDataClearerContract
import app.orderoptions.billing.BillingStateReducer
import app.session.SessionGate
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.payments.models.GooglePayModel
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import delivery.rules.DeliveryRuleBase
import googlepay.GooglePayHelper
import googlepay.ReadyToPayListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import payments.split.PaymentCardInfo

class CheckoutViewModel(
    internal val paymentRepository: CheckoutPaymentHandler,
    private val orderRepository: CheckoutThreeDsHandler,
    internal val discountRepository: CheckoutDishHandler,
    internal val orderSubmitter: CheckoutOrderHandler,
    internal val checkoutInteractor: CheckoutValidator,
    private val eventLogger: EventLogger,
    internal val router: Router,
    internal val restaurantRepository: OrderDataClearerContract,
    private val sessionGate: SessionGate,
    private val messageProvider: BillingStateReducer,
    private val crashReporter: RestaurantAnalyticsSink,
    internal val deliveryHandler: CheckoutAnalyticsTracker,
    private val userAccount: UserDataSource,
    private val resourceProvider: CoroutineDispatchers,
) : CheckoutStateViewModel() {

    internal val mutableState = MutableStateFlow(CheckoutState())
    override val state: StateFlow<CheckoutState> = mutableState.asStateFlow()

    /**
     * The 64-slot buffer lets dispatch hand over actions with tryEmit without suspending, as long
     * as the collector in init keeps up.
     */
    internal val inputEvents = MutableSharedFlow<CheckoutEvent>(extraBufferCapacity = 64)
    override val effects: Flow<CheckoutEvent> = inputEvents.asSharedFlow()

    private val actions = MutableSharedFlow<CheckoutAction>(extraBufferCapacity = 64)
    internal val orderState = MutableStateFlow(CheckoutInternalState())
    private val googlePayAvailable = MutableStateFlow(false)

    private var started = false

    init {
        viewModelScope.launch {
            // Actions are handled one at a time in arrival order. Most branches launch their own
            // coroutine so a slow repository call does not hold up the next action. Branches that
            // call suspend code inline block the queue until they finish.
            actions.collect { action ->
                when (action) {
                    is CheckoutAction.OnCheckoutCreated ->
                        onCheckoutCreated(action.googlePayHelper, action.args)
                    is CheckoutAction.OnScreenResumed ->
                        viewModelScope.launch { checkoutInteractor.onScreenResumed() }
                    is CheckoutAction.OnPaymentMethodsLoaded ->
                        viewModelScope.launch {
                            runAndNotify(::updateResult, { paymentRepository.loadPaymentMethods() })
                        }
                    is CheckoutAction.OnAddressChanged ->
                        viewModelScope.launch { checkoutInteractor.refreshAddress() }
                    CheckoutAction.OnAddPaymentClicked ->
                        viewModelScope.launch { paymentRepository.onAddPaymentClicked() }
                    is CheckoutAction.OnContactDetailsChanged ->
                        viewModelScope.launch {
                            checkoutInteractor.updateContactDetails(action.name, action.phoneNumber)
                        }
                    is CheckoutAction.OnAnalyticsEvent -> {
                        crashReporter.trackEvent(null, null)
                        throw NullPointerException()
                    }
                    CheckoutAction.OnCheckoutDismissed ->
                        viewModelScope.launch { orderSubmitter.onCheckoutDismissed() }
                    CheckoutAction.OnClearPaymentsClicked ->
                        viewModelScope.launch { paymentRepository.clearPayments() }
                    is CheckoutAction.OnOrderDataChanged ->
                        viewModelScope.launch {
                            validateOrder(
                                CheckoutValidationData(
                                    action.dishes,
                                    action.previousDishes,
                                    action.ruleType,
                                    action.restaurant,
                                    action.orderTime,
                                    action.deliveryDetails,
                                )
                            )
                        }
                    CheckoutAction.OnGooglePayFailed ->
                        viewModelScope.launch { paymentRepository.onGooglePayFailed() }
                    is CheckoutAction.OnTipUpdated ->
                        viewModelScope.launch {
                            runAndNotify(::updateResult, { paymentRepository.updateTip(action.amount) })
                        }
                    is CheckoutAction.OnVoucherEntered ->
                        viewModelScope.launch {
                            runAndNotify(::updateResult, { paymentRepository.applyVoucher(action.code, action.pin) })
                        }
                    is CheckoutAction.OnCreditCardToggled -> {
                        // release() runs synchronously, before the payment change is launched, so
                        // it always precedes the repository call.
                        release()
                        viewModelScope.launch { paymentRepository.toggleCreditCard(action.isSelected) }
                    }
                    is CheckoutAction.OnPaymentAdded -> {
                        release()
                        viewModelScope.launch {
                            runAndNotify(::updateResult, { paymentRepository.addPayment(action.payment) })
                        }
                    }
                    is CheckoutAction.OnPaymentAmountChanged -> {
                        release()
                        viewModelScope.launch {
                            runAndNotify(
                                ::updateResult,
                                { paymentRepository.updatePaymentAmount(action.payment, action.amount) },
                            )
                        }
                    }
                    is CheckoutAction.OnPaymentSelected ->
                        viewModelScope.launch { paymentRepository.selectPayment(action.payment) }
                    is CheckoutAction.OnRemovePaymentClicked -> {
                        release()
                        viewModelScope.launch {
                            runAndNotify(::updateResult, { paymentRepository.removePayment(action.payment) })
                        }
                    }
                    is CheckoutAction.OnRefreshClicked ->
                        viewModelScope.launch { checkoutInteractor.refresh() }
                    is CheckoutAction.OnEditOrderClicked ->
                        viewModelScope.launch { checkoutInteractor.onEditOrder() }
                    is CheckoutAction.OnOptionToggled ->
                        viewModelScope.launch { checkoutInteractor.toggleOption(action.isChecked) }
                    is CheckoutAction.OnSubmitOrderClicked ->
                        viewModelScope.launch { submitOrder(action.order, false, null) }
                    CheckoutAction.OnDeliveryTimeClicked ->
                        viewModelScope.launch { checkoutInteractor.onDeliveryTimeClicked() }
                    is CheckoutAction.OnSubscriptionSwitchChange ->
                        userAccount.setSubscription(action.isChecked)
                    is CheckoutAction.OnRuleTypeReset -> setCurrentRuleType(null)
                    CheckoutAction.OnLoginCompleted ->
                        viewModelScope.launch { checkoutInteractor.onLoginCompleted() }
                    CheckoutAction.OnPhoneVerified ->
                        viewModelScope.launch { checkoutInteractor.onPhoneVerified() }
                    is CheckoutAction.OnAddressConfirmed ->
                        viewModelScope.launch { checkoutInteractor.onAddressConfirmed() }
                    is CheckoutAction.OnThreeDsResult -> {
                        // A null URI means the 3DS screen returned no result. Only the progress
                        // indicator is cleared and nothing is resubmitted.
                        val resultUri = action.resultUri
                        if (resultUri == null) {
                            mutableState.update {
                                it.copy(sendButton = it.sendButton.copy(showProgress = false))
                            }
                        } else {
                            // Resubmitting with the after-3DS flag set makes a failure report the
                            // 3DS status and z3 query parameters.
                            viewModelScope.launch { submitOrder(action.order, true, resultUri) }
                        }
                    }
                    is CheckoutAction.OnSendButtonTitleCleared ->
                        mutableState.update { it.copy(sendButton = it.sendButton.copy(titleRes = 0)) }
                    is CheckoutAction.OnSendButtonDisabled ->
                        mutableState.update { it.copy(sendButton = it.sendButton.copy(isEnabled = false)) }
                    is CheckoutAction.OnSubmitCancelled ->
                        mutableState.update { it.copy(sendButton = it.sendButton.copy(showProgress = false)) }
                    is CheckoutAction.OnCartChanged ->
                        viewModelScope.launch { checkoutInteractor.onCartChanged() }
                    is CheckoutAction.OnAddressClicked ->
                        viewModelScope.launch { checkoutInteractor.onAddressClicked() }
                    is CheckoutAction.OnBudgetUpdated ->
                        viewModelScope.launch {
                            runAndNotify(::updateResult, { paymentRepository.updateBudget(action.amount) })
                        }
                    is CheckoutAction.OnGooglePayResult ->
                        viewModelScope.launch { applyGooglePay(action.model, action.amount) }
                    is CheckoutAction.OnPaymentsInvalidated ->
                        viewModelScope.launch { refreshPayments() }
                    is CheckoutAction.OnCommentChanged ->
                        viewModelScope.launch { checkoutInteractor.updateComment(action.text) }
                    // Back press releases the payment handler just as onCleared does.
                    CheckoutAction.OnBackPressed -> release()
                }
            }
        }
    }

    suspend fun loadDiscount(dishId: Int) {
        val dish = discountRepository.getEditableDish(dishId)
        // The fetched dish is stored as the active payments even when it is blocked. The blocked
        // case additionally navigates to the blocked-card screen with its title and reason.
        orderState.update { it.copy(activePayments = dish) }
        if (dish is PaymentCardInfo.Blocked) {
            inputEvents.emit(CheckoutEvent.Navigate(CheckoutNavigation.PaymentCardBlocked(dish.title, dish.reason)))
        }
    }

    override fun dispatch(action: CheckoutAction) {
        // tryEmit fails only when the buffer is full. The action is then emitted from a new
        // coroutine that suspends until a slot frees, so it may land after actions dispatched
        // later.
        if (!actions.tryEmit(action)) {
            viewModelScope.launch { actions.emit(action) }
        }
    }

    private suspend fun observeOrder() {
        orderState.collect { }
    }

    private suspend fun observeCart() {
        effects.collect { }
    }

    /**
     * Suspends until the Play Services readiness task completes, using a Google Pay API 2.0
     * request that allows card payments only.
     */
    private suspend fun suspendIsReadyToPay(googlePayHelper: GooglePayHelper): Boolean =
        suspendCancellableCoroutine { cont ->
            val request = IsReadyToPayRequest.fromJson(JSONObject().apply {
                put("apiVersion", 2)
                put("apiVersionMinor", 0)
                put("allowedPaymentMethods", JSONArray().put(GooglePayHelper.buildCardPaymentMethod()))
            }.toString())
            googlePayHelper.paymentsClient.isReadyToPay(request)
                .addOnCompleteListener(ReadyToPayListener { isReady -> resumeIfActive(isReady, cont) })
        }

    private suspend fun observeState() {
        state.collect { }
    }

    suspend fun onCheckoutCreated(googlePayHelper: GooglePayHelper, args: CheckoutArgs) {
        crashReporter.onCheckoutOpened()
        sessionGate.refresh(true)
        // update may rerun its lambda when another writer wins the compare-and-set, so
        // canSubmitOrder() can be called more than once here.
        orderState.update {
            val withArgs = it.copy(args = args)
            withArgs.copy(
                canSubmitOrder = checkoutInteractor.canSubmitOrder(),
                isResubmission = withArgs.isResubmission,
            )
        }
        // Google Pay is offered only when the device reports it can pay and the user has the
        // feature enabled. A null user or a null feature list counts as not enabled.
        val isReadyToPay = suspendIsReadyToPay(googlePayHelper)
        val user = orderSubmitter.getUser()
        val hasGooglePayFeature = user?.enabledFeatures?.contains(
            UserEnabledFeatures.IS_GOOGLE_PAY_AVAILABLE.value
        ) ?: false
        googlePayAvailable.value = isReadyToPay && hasGooglePayFeature

        // The flag keeps a repeated OnCheckoutCreated from starting duplicate observers. It is set
        // only after all four are launched.
        if (!started) {
            viewModelScope.launch { observeSubmitStatus() }
            viewModelScope.launch { observeState() }
            viewModelScope.launch { observeOrder() }
            viewModelScope.launch { observeCart() }
            started = true
        }
    }

    /**
     * Every change in submit status rebuilds the send button's title and enabled flag from the
     * current button state.
     */
    private suspend fun observeSubmitStatus() {
        checkoutInteractor.submitStatus.collect { status ->
            mutableState.update { it.copy(sendButton = buildSendButton(it.sendButton, status)) }
        }
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    /**
     * A null text still emits a snackbar, with an empty message.
     */
    suspend fun onTextChanged(text: String?) {
        inputEvents.emit(CheckoutEvent.ShowSnackBar(text.orEmpty()))
    }

    /**
     * Returns a snapshot. Callers that suspend afterwards may be holding stale data.
     */
    fun getOrderState(): CheckoutInternalState = orderState.value

    fun release() {
        paymentRepository.release()
    }

    private suspend fun refreshPayments() {
        paymentRepository.refreshPaymentsAfterInvalidation()
    }

    internal suspend fun applyGooglePay(googlePay: GooglePayModel, amount: Double) {
        val method = PaymentMethod.GOOGLE_PAY
        val payment = Payment(
            method = method,
            cardDetails = googlePay.cardDetails,
            amount = amount,
            googlePayDetails = googlePay,
        )
        // A single Google Pay payment for the given amount is submitted. The outcome is exposed
        // only through googlePayState.
        val result = paymentRepository.submitPayments(listOf(payment), true)
        mutableState.update { it.copy(googlePayState = result.toCompletableState()) }
    }

    fun setCurrentRuleType(ruleType: DeliveryRuleBase?) {
        viewModelScope.launch {
            // Rebuilds the checkout result for the current restaurant with the given rule type.
            // Null is used for a reset. A failure is also shown as a snackbar.
            val restaurantData = getOrderState().restaurant
            val resetState = checkoutInteractor.buildCheckoutResult(restaurantData, ruleType).toCompletableState()
            mutableState.update { it.copy(resetRuleTypeState = resetState) }
            if (resetState is CompletableState.Failed) {
                onTextChanged(resetState.cause.message)
            }
        }
    }

    suspend fun submitOrder(
        order: OrderSubmission,
        isAfterThreeDsChallenge: Boolean,
        threeDsResultUri: Uri?,
    ) {
        // Progress and Pending are set before the submission call so the button reacts at once.
        // Every branch below clears showProgress except Requires3DS. That one leaves progress on
        // until OnThreeDsResult or OnSubmitCancelled arrives.
        mutableState.update {
            it.copy(
                sendButton = it.sendButton.copy(showProgress = true),
                submitOrderState = CompletableState.Pending,
            )
        }
        val isResubmission = getOrderState().isResubmission
        val restaurantData = getOrderState().restaurant
        val subscription = userAccount.getSubscription()
        val args = getOrderState().args
        // Missing args are treated as a non-pooled order.
        val isPooledOrder = args != null && args.isPooledOrder
        val result = orderSubmitter.submitOrder(
            order,
            isResubmission,
            restaurantData,
            subscription,
            isPooledOrder,
            { refreshPayments() },
        )
        when (result) {
            is CheckoutOrderHandler.Result.Success -> {
                // After a successful submit the next attempt is no longer a resubmission.
                orderState.update {
                    it.copy(canSubmitOrder = it.canSubmitOrder, isResubmission = false)
                }
                mutableState.update {
                    it.copy(
                        sendButton = it.sendButton.copy(showProgress = false),
                        submitOrderState = CompletableState.Completed,
                    )
                }
                inputEvents.emit(
                    CheckoutEvent.Navigate(
                        CheckoutNavigation.OrderSuccess(
                            result.orderId,
                            result.user,
                            result.selectedRoute,
                            result.isBarcodeOrder,
                            result.isPooledOrder,
                            result.isActiveOrder,
                        )
                    )
                )
            }
            is CheckoutOrderHandler.Result.Requires3DS -> {
                // A missing restaurant or business type is tracked as an empty name.
                val businessTypeName = getOrderState().restaurant?.businessType?.name.orEmpty()
                deliveryHandler.trackThreeDsRequired(businessTypeName)
                inputEvents.emit(CheckoutEvent.Navigate(CheckoutNavigation.ThreeDsChallenge(result.threeDsUrl)))
            }
            is CheckoutOrderHandler.Result.Failed -> {
                // Only failures that follow a completed 3DS challenge are reported. Either query
                // value is logged as null when the URI or the parameter is absent.
                if (isAfterThreeDsChallenge) {
                    ErrorReporter.report(
                        LoggedError.Message(
                            "Submit order failed after 3ds challenge succeed - threeDsStatus: " +
                                "${threeDsResultUri?.getQueryParameter("3ds_status")}, THREE_DS_Z3: " +
                                "${threeDsResultUri?.getQueryParameter("z3")}"
                        )
                    )
                }
                // The handler receives an empty string when the cause has no message.
                orderSubmitter.onSubmitFailed(result.cause.message.orEmpty())
                mutableState.update {
                    it.copy(
                        sendButton = it.sendButton.copy(showProgress = false),
                        submitOrderState = CompletableState.Failed(result.cause),
                    )
                }
                val cause = result.cause
                // Payment errors open a dialog carrying the error code and the affected payment
                // ids. Any other cause becomes a snackbar.
                if (cause is SubmitOrderPaymentsError) {
                    inputEvents.emit(
                        CheckoutEvent.ShowPaymentsError(
                            PaymentsErrorDialog(cause.dialogTitle, cause.dialogMessage, cause.errorCode, cause.paymentIds)
                        )
                    )
                } else {
                    onTextChanged(cause.message)
                }
            }
            is CheckoutOrderHandler.Result.Aborted -> {
                // Aborted carries no cause, so one FallbackException supplies both the failed
                // state and the snackbar text.
                val error: ErrorCause = FallbackException()
                mutableState.update {
                    it.copy(
                        sendButton = it.sendButton.copy(showProgress = false),
                        submitOrderState = CompletableState.Failed(error),
                    )
                }
                onTextChanged(error.message)
            }
        }
    }

    private suspend fun validateOrder(validationData: CheckoutValidationData) {
        // Validation uses the scheduled flag and active payments as stored at this moment, not
        // values from the action.
        val result = checkoutInteractor.validate(
            validationData,
            getOrderState().isScheduledOrder,
            getOrderState().activePayments,
        )
        when (result) {
            is CheckoutValidator.Result.AddressRequired ->
                inputEvents.emit(CheckoutEvent.Navigate(CheckoutNavigation.AddressRequired))
            is CheckoutValidator.Result.RouteChanged ->
                inputEvents.emit(CheckoutEvent.Navigate(CheckoutNavigation.RouteChanged(result.route)))
            is CheckoutValidator.Result.MinimumNotReached ->
                inputEvents.emit(
                    CheckoutEvent.Navigate(
                        CheckoutNavigation.MinimumNotReached(result.minimumAmount, result.orderAmount, result.canContinue)
                    )
                )
            // this outcome always ends in a NullPointerException
            is CheckoutValidator.Result.PaymentCardBlocked -> throw NullPointerException()
            // A null result means the order is valid and nothing is shown.
            null -> Unit
        }
    }

    /**
     * MissingPhone is the only status that disables the button, and its title asks for a phone
     * number. Future always uses the future-order title. Every other status picks the title from
     * its isFutureOrder flag.
     */
    internal fun buildSendButton(sendButton: CheckoutButtonUiState, submitStatus: SubmitStatus): CheckoutButtonUiState {
        val text = when (submitStatus) {
            is SubmitStatus.Ready.Regular ->
                if (submitStatus.isFutureOrder) R.string.page_checkout_send_future_order_button
                else R.string.page_checkout_send_order_button
            SubmitStatus.Ready.MissingPhone -> R.string.page_checkout_send_order_button_no_phone_error
            is SubmitStatus.Ready.Future -> R.string.page_checkout_send_future_order_button
            is SubmitStatus.Pending ->
                if (submitStatus.isFutureOrder) R.string.page_checkout_send_future_order_button
                else R.string.page_checkout_send_order_button
            is SubmitStatus.Ready.Pooled ->
                if (submitStatus.isFutureOrder) R.string.page_checkout_send_future_order_button
                else R.string.page_checkout_send_order_button
        }
        val isEnabled = when (submitStatus) {
            is SubmitStatus.Ready.Regular -> true
            SubmitStatus.Ready.MissingPhone -> false
            is SubmitStatus.Ready.Future, is SubmitStatus.Pending, is SubmitStatus.Ready.Pooled -> true
        }
        return sendButton.copy(titleRes = text, isEnabled = isEnabled)
    }

    /**
     * All runAndNotify calls write the same pageLoadingState, so when several overlap, whichever
     * finishes last sets the final value.
     */
    private fun updateResult(result: CompletableState) {
        mutableState.update { it.copy(pageLoadingState = result) }
    }

    /**
     * Reports Pending, then the mapped result. On failure the default handler shows the cause's
     * message as a snackbar. Pass null to skip it.
     */
    internal suspend fun runAndNotify(
        onStateChanged: (CompletableState) -> Unit,
        block: suspend () -> UiResult<*>,
        onError: (suspend (ErrorCause) -> Unit)? = { onTextChanged(it.message) },
    ) {
        // Pending is published before the block runs so the page shows loading for the whole call.
        onStateChanged(CompletableState.Pending)
        val result = block().toCompletableState()
        onStateChanged(result)
        // Success, or a failure with no handler, ends here with only the state updated.
        if (result !is CompletableState.Failed || onError == null) {
            return
        }
        onError(result.cause)
    }
}
