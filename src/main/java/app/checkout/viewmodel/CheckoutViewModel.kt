/*
 * Runs the checkout screen. Actions arrive through dispatch in a buffered shared flow, and one
 * collector started in init routes each one. Most actions launch a coroutine that calls a handler
 * and writes the outcome into state. Two state flows are kept: mutableState is published as the
 * screen state, while orderState holds what submissions and the send button read later, such as
 * the address, restaurant, tip and phone validity. Navigation and snackbar events leave through a
 * second buffered shared flow exposed as effects. onCheckoutCreated has to run first, because it
 * decides Google Pay availability and starts, once per instance, the collectors that rebuild the
 * UI state and send button and that react to cart invalidation.
 */
package app.checkout.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics.checkout.CheckoutAnalyticsTracker
import app.analytics.restaurant.RestaurantAnalyticsSink
import address.AddressDetails
import coroutines.CoroutineDispatchers
import checkout.CheckoutAction
import checkout.CheckoutArgs
import checkout.CheckoutButtonUiState
import checkout.CheckoutEvent
import checkout.CheckoutInternalState
import checkout.CheckoutEffect
import checkout.CheckoutState
import checkout.CheckoutShoppingCart
import checkout.CheckoutSplitPaymentError
import checkout.SubmitState
import app.checkout.threeds.CheckoutDishHandler
import app.checkout.threeds.CheckoutOrderHandler
import app.checkout.threeds.CheckoutPaymentHandler
import app.checkout.threeds.CheckoutThreeDsHandler
import app.checkout.threeds.CheckoutValidator
import crash.CrashReporter
import payments.threeds.SubmitOrderPaymentsError
import app.errors5.FallbackException
import app.extensions.resumeIfActive
import app.flowstate.CompletableState
import app.flowstate.ErrorCause
import app.flowstate.UiResult
import app.flowstate.Result2
import app.flowstate.isLoading
import app.flowstate.toCompletable
import app.menu.usecases.DishValidation
import checkout.tip.TipRepository
import checkout2.CountryCodeValidator
import app.order.usecases.OrderDataClearerContract
import app.orderoptions.billing.BillingStateReducer
import app.restaurant.menu.OrderingState
import shoppingcart.repository.ShoppingCartRepositoryApi
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.payments.models.GooglePayModel
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import delivery.rules.DeliveryRuleBase
import googlepay.GooglePayHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * Collaborators are used only through the calls below; for example the CountryCodeValidator checks
 * phone numbers, the TipRepository sends the tip and the CheckoutAnalyticsTracker records checkout
 * steps.
 */
class CheckoutViewModel(
    internal val paymentRepository: CheckoutPaymentHandler,
    private val orderRepository: CheckoutThreeDsHandler,
    internal val dishHandler: CheckoutDishHandler,
    internal val orderSubmitter: CheckoutOrderHandler,
    internal val checkoutInteractor: CheckoutValidator,
    private val eventLogger: TipRepository,
    internal val router: CountryCodeValidator,
    internal val restaurantRepository: OrderDataClearerContract,
    private val sessionGate: ShoppingCartRepositoryApi,
    private val messageProvider: BillingStateReducer,
    private val crashReporter: RestaurantAnalyticsSink,
    internal val deliveryHandler: CheckoutAnalyticsTracker,
    private val userAccount: UserDataSource,
    private val resourceProvider: CoroutineDispatchers,
) : CheckoutStateViewModel() {

    /**
     * Each write to the published state goes through update, so coroutines running at the same
     * time each apply their change to the latest value instead of overwriting one another.
     */
    internal val mutableState = MutableStateFlow(CheckoutState())
    override val state: StateFlow<CheckoutState> = mutableState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects effects is not kept. The extra
     * buffer of 64 lets emit return at once while slow collectors catch up.
     */
    internal val inputEvents = MutableSharedFlow<CheckoutEvent>(extraBufferCapacity = 64)
    override val effects: Flow<CheckoutEvent> = inputEvents.asSharedFlow()

    /**
     * Actions are read in dispatch order by the single collector in init. Tasks that branch
     * launches can still finish in any order.
     */
    private val actions = MutableSharedFlow<CheckoutAction>(extraBufferCapacity = 64)
    /**
     * Read through getOrderState at the moment of use, so a launched coroutine sees the values
     * current when it runs, not when its action was dispatched.
     */
    internal val orderState = MutableStateFlow(CheckoutInternalState())
    /**
     * Stays false until onCheckoutCreated combines the client readiness check with the user's
     * feature flag. observeState feeds this flow into the combined state, so changing it rebuilds
     * the UI state.
     */
    private val googlePayAvailable = MutableStateFlow(false)

    /**
     * Keeps a repeated onCheckoutCreated from starting a second set of the four long-running
     * collectors.
     */
    private var started = false

    init {
        // OnCheckoutCreated is handled inline rather than launched, so later actions wait until
        // its cart refresh, payment refresh and Google Pay check finish.
        // OnSubscriptionSwitchChange, OnUserPhoneNumberChanged, SubmitOrder and StartThreeDsCheck
        // also run their non-suspending part inline.
        viewModelScope.launch {
            actions.collect { action ->
                when (action) {
                    is CheckoutAction.OnCheckoutCreated ->
                        onCheckoutCreated(action.googlePayHelper, action.args)
                    CheckoutAction.OnScreenResumed ->
                        viewModelScope.launch { refreshPayments() }
                    is CheckoutAction.OnAddOptionalPaymentClicked ->
                        viewModelScope.launch {
                            // Passing updateResult routes Pending and then the final outcome into
                            // pageLoadingState; a failure also shows its message as a snackbar
                            // through the default onError.
                            runAndNotify(::updateResult, { paymentRepository.addPayment(action.payment) })
                        }
                    is CheckoutAction.OnAddPaymentClicked ->
                        viewModelScope.launch {
                            // The checkout tracking is ended before the screen leaves for the
                            // add-payment flow.
                            deliveryHandler.trackEnd()
                            inputEvents.emit(CheckoutEvent.Navigation(CheckoutEffect.ToAddPayment(action.isGooglePlayAvailable)))
                        }
                    is CheckoutAction.OnCheckoutDismissed ->
                        viewModelScope.launch { deliveryHandler.trackEnd() }
                    CheckoutAction.OnBackToCartClicked ->
                        viewModelScope.launch { inputEvents.emit(CheckoutEvent.Navigation(CheckoutEffect.CloseCheckout)) }
                    is CheckoutAction.OnCouponActionClicked ->
                        viewModelScope.launch {
                            // The coupon flag is read from the published state when the click is
                            // handled and tells the coupon screen whether a coupon is already
                            // applied.
                            val isCouponAdded = state.value.uiState.splitPaymentsState.isCouponAdded
                            inputEvents.emit(CheckoutEvent.Navigation(CheckoutEffect.ToCoupons(isCouponAdded)))
                        }
                    is CheckoutAction.OnGooglePayFailed ->
                        viewModelScope.launch { onTextChanged(action.errorMessage) }
                    is CheckoutAction.OnTipUpdated ->
                        viewModelScope.launch { updateTip(action.amount) }
                    is CheckoutAction.OnPaymentAmountChanged -> {
                        viewModelScope.launch {
                            // Same pattern as adding a payment: pageLoadingState shows progress
                            // and a failed amount update shows its message.
                            runAndNotify(
                                ::updateResult,
                                { paymentRepository.updatePaymentAmount(action.payment, action.amount) },
                            )
                        }
                    }
                    is CheckoutAction.OnPaymentSuggestionClicked ->
                        viewModelScope.launch { paymentRepository.selectPayment(action.payment) }
                    is CheckoutAction.OnRemovePaymentClicked -> {
                        viewModelScope.launch {
                            runAndNotify(::updateResult, { paymentRepository.removePayment(action.payment) })
                        }
                    }
                    is CheckoutAction.AddPlaceholderGooglePayPayment ->
                        viewModelScope.launch { addPlaceholderGooglePay(action.totalAmount) }
                    is CheckoutAction.OnSubmitOrderClicked ->
                        viewModelScope.launch {
                            // The address is stored first so that later SubmitOrder and
                            // StartThreeDsCheck actions can reuse it. Without it they find null,
                            // and SubmitOrder does nothing.
                            orderState.update { it.copy(fullUserAddressDetails = action.fullUserAddressDetails) }
                            submitOrder(action.fullUserAddressDetails, false, null)
                        }
                    is CheckoutAction.SubmitOrder ->
                        getOrderState().fullUserAddressDetails?.let { address ->
                            viewModelScope.launch { submitOrder(address, false, null) }
                        }
                    is CheckoutAction.OnSubscriptionSwitchChange ->
                        userAccount.setSubscription(action.isChecked)
                    is CheckoutAction.OnUserPhoneNumberChanged ->
                        orderState.update {
                            // update may rerun its lambda when another writer races it, so the
                            // validator can be called more than once per change. Both flags take
                            // the same value, so an invalid number also drops a pending phone
                            // save.
                            val isValid = router.isValid(action.countryCode, action.phoneNumber)
                            it.copy(hasValidPhoneNumber = isValid, shouldUpdateUserPhoneNumber = isValid)
                        }
                    is CheckoutAction.OnCutleryNeedClicked ->
                        viewModelScope.launch { orderSubmitter.setCutleryNeeded(!action.isNotNeeded) }
                    is CheckoutAction.ProcessUnavailableDishes ->
                        viewModelScope.launch { processUnavailableDishes(action) }
                    is CheckoutAction.StartThreeDsCheck -> {
                        // The URI returned by the 3DS page and the stored address are both needed
                        // to resubmit the order.
                        val resultUri = action.uri
                        val address = getOrderState().fullUserAddressDetails
                        // When either is missing, only the progress that Requires3DS left on is
                        // turned off; no event is emitted.
                        if (resultUri == null || address == null) {
                            mutableState.update {
                                it.copy(buttonState = it.buttonState.copy(showProgress = false))
                            }
                        } else {
                            // Resubmits with the after-challenge flag set, so a failure is
                            // reported together with the URI's query parameters.
                            viewModelScope.launch { submitOrder(address, true, resultUri) }
                        }
                    }
                    is CheckoutAction.UpdateGooglePayAndSubmitOrder ->
                        viewModelScope.launch { applyGooglePay(action.googlePayData, action.totalAmount) }
                    is CheckoutAction.RefreshCheckout, CheckoutAction.OnRetryClicked, CheckoutAction.ReloadDishes,
                    is CheckoutAction.OnDishesUpdated, CheckoutAction.OnDishesAvailabilityRefreshed ->
                        viewModelScope.launch { refreshPayments() }
                    is CheckoutAction.OnPaymentMethodsDismissed, is CheckoutAction.OnTermsClicked,
                    is CheckoutAction.OnTipDialogDismissed, is CheckoutAction.OnPlaceholderDismissed,
                    is CheckoutAction.OnPaymentSuggestionDismissed, is CheckoutAction.OnCutleryDialogDismissed,
                    is CheckoutAction.ShowPaymentMethods, is CheckoutAction.ShowTipDialog,
                    is CheckoutAction.OnGooglePayLoaded, is CheckoutAction.OnGooglePayCancelled,
                    CheckoutAction.OnOrderTimeClicked, CheckoutAction.OnAddPaymentConfirmed -> Unit
                    // Back press releases nothing more than the screen does on its own.
                    CheckoutAction.OnBackPressed -> Unit
                }
            }
        }
    }

    suspend fun loadDiscount(dishId: Int) {
        // getEditableDish returns a Result2 whose success carries the dish and its discount
        // percentages.
        val dish = dishHandler.getEditableDish(dishId)
        // The fetched dish opens the dish screen with the cart's coupon discount. A failure, or a
        // missing restaurant, shows the cause as a snackbar instead.
        val restaurant = getOrderState().restaurant
        // When the dish loads but no restaurant is stored yet, neither branch runs and nothing is
        // emitted.
        if (dish is Result2.Success && restaurant != null) {
            inputEvents.emit(CheckoutEvent.Navigation(CheckoutEffect.ToDish(
                dish.data.dish, restaurant.id, restaurant.name, restaurant.businessType, dish.data.discountPercentagesAmount
            )))
        } else if (dish is Result2.Failed) {
            // A null cause message becomes an empty snackbar text in onTextChanged.
            onTextChanged(dish.cause.message)
        }
    }

    /**
     * Non-suspending entry point for the screen.
     */
    override fun dispatch(action: CheckoutAction) {
        // When tryEmit cannot place the action in the buffer, a coroutine emits it and suspends
        // until there is room. The action is not dropped, but it can be processed after actions
        // dispatched later.
        if (!actions.tryEmit(action)) {
            viewModelScope.launch { actions.emit(action) }
        }
    }

    private suspend fun observeOrder() {
        orderState.collect { }
    }

    private suspend fun observeCart() {
        // refreshPayments suspends inside the collector, so further cart emissions wait until the
        // refresh returns.
        paymentRepository.cartStateRepository().collect { invalidated ->
            // Only a true emission means the held payments are stale.
            if (invalidated == true) refreshPayments()
        }
    }

    /**
     * The completion listener hands on true only when the Task succeeded and its result is true. A
     * failed task or a false result yields false instead of an exception.
     */
    private suspend fun suspendIsReadyToPay(googlePayHelper: GooglePayHelper): Boolean =
        suspendCancellableCoroutine { cont ->
            val request = IsReadyToPayRequest.fromJson(JSONObject().apply {
                // The request asks about version 2.0 of the payments API with the card method that
                // GooglePayHelper builds.
                put("apiVersion", 2)
                put("apiVersionMinor", 0)
                put("allowedPaymentMethods", JSONArray().put(GooglePayHelper.buildCardPaymentMethod()))
            }.toString())
            googlePayHelper.paymentsClient.isReadyToPay(request)
                .addOnCompleteListener { task -> resumeIfActive(task.isSuccessful && task.result == true, cont) }
        }

    /**
     * Every change of the checkout's inputs stores the restaurant and active payments, then
     * rebuilds the screen state from them.
     */
    private suspend fun observeState() {
        // The middle input is a constant flow of true, so it never triggers a rebuild on its own.
        // Payment settings and googlePayAvailable changes do.
        checkoutInteractor.observeCombinedState(
            paymentRepository.paymentSettings(),
            flowOf(true),
            googlePayAvailable,
        ).collect { combined ->
            val restaurant = (combined.currentRestaurant as? OrderingState.OrderingInProgress)?.restaurant
            // Any other ordering state keeps the previously stored restaurant, so submissions,
            // tips and rule changes that read it are not left with null. The payments are replaced
            // on every emission.
            orderState.update { it.copy(restaurant = restaurant ?: it.restaurant, activePayments = combined.payments) }
            // The previous uiState is passed in so the interactor can build on it; a null result
            // leaves the screen state as it was.
            val uiState = checkoutInteractor.buildCheckoutResult(mutableState.value.uiState, combined, false)
            if (uiState != null) {
                mutableState.update { it.copy(uiState = uiState) }
            }
        }
    }

    /**
     * Called inline by the action collector. Tracking, cart refresh, storing the args and the
     * payment refresh happen in that order before the Google Pay check.
     */
    suspend fun onCheckoutCreated(googlePayHelper: GooglePayHelper, args: CheckoutArgs) {
        deliveryHandler.sendCheckoutLoaded()
        sessionGate.refreshCart(true)
        orderState.update { it.copy(args = args) }
        // The user's payment methods for this cart, which the payment section and the saved methods page list.
        refreshPayments()
        val isReadyToPay = suspendIsReadyToPay(googlePayHelper)
        val user = userAccount.getUser()
        val hasGooglePayFeature = user?.enabledFeatures?.contains(
            UserEnabledFeatures.IS_GOOGLE_PAY_AVAILABLE.value
        ) ?: false
        // Both conditions must hold. For example, a ready client with a user whose feature list
        // lacks the flag gives false, and so does a null user.
        googlePayAvailable.value = isReadyToPay && hasGooglePayFeature
        // googlePayState becomes Completed once the check returns, whatever it found.
        mutableState.update {
            it.copy(
                uiState = it.uiState.copy(isGooglePayAvailable = googlePayAvailable.value),
                googlePayState = CompletableState.Completed,
            )
        }

        // Collectors are started after availability is known, so observeState's first combination
        // already sees the checked value.
        if (!started) {
            viewModelScope.launch { observeSubmitStatus() }
            viewModelScope.launch { observeState() }
            viewModelScope.launch { observeOrder() }
            viewModelScope.launch { observeCart() }
            started = true
        }
    }

    private suspend fun observeSubmitStatus() {
        // Only submitState is watched, and distinctUntilChanged skips repeats. A change of phone
        // validity in orderState therefore updates the button only on the next submitState change.
        mutableState.map { it.uiState.submitState }.distinctUntilChanged().collect { status ->
            mutableState.update { it.copy(buttonState = buildSendButton(it.buttonState, status)) }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * A null text is shown as an empty snackbar rather than skipped.
     */
    suspend fun onTextChanged(text: String?) {
        inputEvents.emit(CheckoutEvent.ShowSnackBar(text.orEmpty()))
    }

    /**
     * Returns the value at the time of the call, not a live view.
     */
    fun getOrderState(): CheckoutInternalState = orderState.value

    private suspend fun refreshPayments() {
        // Shared by resume, retry, cart invalidation, dish reloads and the order handler's
        // callback.
        paymentRepository.refreshPaymentsAfterInvalidation()
    }

    /**
     * The Google Pay token becomes one payment for the whole amount. The outcome only sets
     * googlePayState; no snackbar is shown here.
     */
    internal suspend fun applyGooglePay(googlePay: GooglePayModel, amount: Double) {
        val method = PaymentMethod.GOOGLE_PAY
        val payment = Payment(
            paymentMethod = method,
            cardLastDigits = googlePay.cardDetails,
            sum = amount,
            googlePayData = googlePay,
        )
        val result = paymentRepository.submitPayments(listOf(payment), true)
        mutableState.update { it.copy(googlePayState = result.toCompletable()) }
    }

    fun setCurrentRuleType(ruleType: DeliveryRuleBase?) {
        // Launched so callers need not suspend. The restaurant is read when the coroutine runs,
        // and the reset outcome is published as resetRuleTypeState.
        viewModelScope.launch {
            val restaurantData = getOrderState().restaurant
            val resetState = checkoutInteractor.resetSelectionAndUpdateTime(restaurantData, ruleType).toCompletable()
            mutableState.update { it.copy(resetRuleTypeState = resetState) }
            if (resetState is CompletableState.Failed) {
                onTextChanged(resetState.cause.message)
            }
        }
    }

    suspend fun submitOrder(
        order: AddressDetails,
        isAfterThreeDsChallenge: Boolean,
        threeDsResultUri: Uri?,
    ) {
        // Progress and Pending are set before the submission call so the button reacts at once.
        // Every branch below clears showProgress except Requires3DS. That one leaves progress on
        // until the 3DS check returns.
        mutableState.update {
            it.copy(
                buttonState = it.buttonState.copy(showProgress = true),
                submitOrderState = CompletableState.Pending,
            )
        }
        // A changed phone number is sent with the order, which saves it on the address.
        val isResubmission = getOrderState().shouldUpdateUserPhoneNumber
        val restaurantData = getOrderState().restaurant
        // A missing restaurant is treated as a non-pooled order.
        val isPooledOrder = restaurantData?.poolOrder != null
        // The lambda lets the order handler start the same payment refresh used elsewhere.
        val result = orderSubmitter.submitOrder(
            order,
            isResubmission,
            restaurantData,
            null,
            isPooledOrder,
            { refreshPayments() },
        )
        when (result) {
            is CheckoutOrderHandler.SubmitResult.Success -> {
                // After a successful submit the phone number no longer needs saving.
                orderState.update {
                    it.copy(shouldUpdateUserPhoneNumber = false)
                }
                // Progress off and Completed are set before the navigation event, so the state is
                // final by the time the confirmation screen opens.
                mutableState.update {
                    it.copy(
                        buttonState = it.buttonState.copy(showProgress = false),
                        submitOrderState = CompletableState.Completed,
                    )
                }
                inputEvents.emit(
                    CheckoutEvent.Navigation(
                        CheckoutEffect.ToOrderConfirmation(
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
            is CheckoutOrderHandler.SubmitResult.Requires3DS -> {
                // A missing restaurant or business type is tracked as an empty name.
                val businessTypeName = getOrderState().restaurant?.businessType?.name.orEmpty()
                deliveryHandler.trackStep(businessTypeName)
                // The 3DS page URL goes to the bottom sheet; the flow resumes through
                // StartThreeDsCheck.
                inputEvents.emit(CheckoutEvent.Navigation(CheckoutEffect.ToThreeDsFlowBottomSheet(result.threeDsUrl)))
            }
            is CheckoutOrderHandler.SubmitResult.Failed -> {
                // The crash report is sent only when a submission that follows a 3DS challenge
                // fails. It carries two query parameters from the result URI, and a null URI puts
                // the text null in their place.
                if (isAfterThreeDsChallenge) {
                    CrashReporter.getInstance().report(
                        Throwable(
                            "Submit order failed after 3ds challenge succeed - threeDsStatus: " +
                                "${threeDsResultUri?.getQueryParameter("3ds_status")}, THREE_DS_Z3: " +
                                "${threeDsResultUri?.getQueryParameter("z3")}"
                        )
                    )
                }
                // The age restriction service hears of every failed submit, with an empty message
                // when the cause has none.
                orderSubmitter.ageRestrictionService.submitOrderFailed(result.cause.message.orEmpty())
                mutableState.update {
                    it.copy(
                        buttonState = it.buttonState.copy(showProgress = false),
                        submitOrderState = CompletableState.Failed(result.cause),
                    )
                }
                val cause = result.cause
                // Payment errors go to the split-payment view with their payment id and
                // suggestion; any other cause becomes a snackbar.
                if (cause is SubmitOrderPaymentsError) {
                    inputEvents.emit(
                        CheckoutEvent.ShowSplitPaymentError(
                            CheckoutSplitPaymentError(cause.errorText, cause.suggestionText, cause.paymentId, cause.canLinkCCToMoneyCard)
                        )
                    )
                } else {
                    onTextChanged(cause.message)
                }
            }
            is CheckoutOrderHandler.SubmitResult.NoAction -> {
                // NoAction carries no cause, so one FallbackException supplies both the failed
                // state and the snackbar text.
                val error: ErrorCause = FallbackException()
                mutableState.update {
                    it.copy(
                        buttonState = it.buttonState.copy(showProgress = false),
                        submitOrderState = CompletableState.Failed(error),
                    )
                }
                onTextChanged(error.message)
            }
        }
    }

    internal suspend fun validateOrder(validationData: CheckoutShoppingCart) {
        // Validation uses the dish availability as stored at this moment; none stored counts as
        // valid.
        val result = checkoutInteractor.resolveCheckoutState(
            validationData,
            false,
            getOrderState().currentDishesAvailabilityValidation ?: DishValidation.Valid,
        )
        // Only a closed restaurant route and an unmet minimum open dialogs; the minimum dialog
        // gets the minimum, the delivery disclaimer flag and the total to charge.
        when (result) {
            is CheckoutValidator.CheckoutState.RestaurantClosed ->
                inputEvents.emit(CheckoutEvent.Navigation(CheckoutEffect.ShowRestaurantRouteNotAvailableDialog(result.route)))
            is CheckoutValidator.CheckoutState.MinimumNotReached ->
                inputEvents.emit(
                    CheckoutEvent.Navigation(
                        CheckoutEffect.ShowMinimumNotReachDialog(result.minimumOrder, result.showDeliveryDisclaimer, result.totalToCharge)
                    )
                )
            // Ready, Pending or a null result mean nothing is shown.
            is CheckoutValidator.CheckoutState.Ready, is CheckoutValidator.CheckoutState.Pending, null -> Unit
        }
    }

    /**
     * A missing valid phone is the only state whose title asks for a phone number, and it
     * disables the button. Every other state picks the title from its isFutureOrder flag, and
     * only Idle and Enabled leave the button enabled.
     */
    internal fun buildSendButton(sendButton: CheckoutButtonUiState, submitStatus: SubmitState): CheckoutButtonUiState {
        val missingPhone = !getOrderState().hasValidPhoneNumber
        // For example, Disabled.Unpaid with isFutureOrder true and a valid phone gives the
        // future-order title with a disabled button. Loading gives the default title, also
        // disabled.
        val text = when {
            missingPhone -> R.string.page_checkout_send_order_button_no_phone_error
            submitStatus is SubmitState.Idle.Default && submitStatus.isFutureOrder ||
                submitStatus is SubmitState.Enabled && submitStatus.isFutureOrder ||
                submitStatus is SubmitState.Disabled.Incomplete && submitStatus.isFutureOrder ||
                submitStatus is SubmitState.Disabled.Unpaid && submitStatus.isFutureOrder ->
                R.string.page_checkout_send_future_order_button
            else -> R.string.page_checkout_send_order_button
        }
        // A missing phone disables the button whatever the submit state is.
        val isEnabled = !missingPhone && when (submitStatus) {
            is SubmitState.Idle, is SubmitState.Enabled -> true
            SubmitState.Loading, is SubmitState.Disabled -> false
        }
        return sendButton.copy(titleRes = text, isEnabled = isEnabled)
    }

    /**
     * Stores the new tip and sends it to the server; does nothing when the tip is unchanged.
     */
    private suspend fun updateTip(tipAmount: Double) {
        // A failed last attempt lets the same amount through. For example, if 5.0 failed and the
        // user picks 5.0 again, it is sent again. Amounts are compared with ==, so only exactly
        // equal values are skipped.
        if (tipAmount == getOrderState().currentTipAmount && state.value.tipState !is CompletableState.Failed) return
        // The amount is stored before the server call, so a failure leaves it stored; the Failed
        // tipState is what allows the retry.
        orderState.update { it.copy(currentTipAmount = tipAmount) }
        mutableState.update { it.copy(tipState = CompletableState.Pending) }
        // The restaurant id is read from orderState when the call is made.
        val result = eventLogger.setTip(tipAmount, getOrderState().restaurantId)
        mutableState.update { it.copy(tipState = result) }
        if (result is CompletableState.Failed) {
            onTextChanged(result.cause.message)
        }
    }

    /**
     * Covers the remaining amount with one Google Pay entry marked by a fixed placeholder id.
     */
    private suspend fun addPlaceholderGooglePay(remaining: Double) {
        // The fixed card id and an empty GooglePayModel mark the entry; its progress shows in
        // pageLoadingState like other payment edits.
        val placeholder = Payment(
            paymentMethod = PaymentMethod.GOOGLE_PAY,
            cardId = "GOOGLE_PAY_PLACEHOLDER",
            sum = remaining,
            googlePayData = GooglePayModel(),
        )
        runAndNotify(::updateResult, { paymentRepository.submitPayments(listOf(placeholder), true) })
    }

    /**
     * A dish list that the server accepts marks the dishes valid; otherwise a dialog lists the
     * unavailable dishes next to the available ones. The callback gets true only on acceptance.
     */
    private suspend fun processUnavailableDishes(action: CheckoutAction.ProcessUnavailableDishes) {
        val ruleType = action.ruleType
        // Without a rule type there is nothing to send, which counts as accepted.
        val result = if (ruleType == null) UiResult.Loading else dishHandler.processUnavailableDishes(
            action.availableDishes,
            ruleType,
            action.restaurant,
            action.orderTime,
        )
        // A Loading result, including the case with no rule type, counts as acceptance and stores
        // Valid for validateOrder to read later.
        if (result.isLoading) {
            orderState.update { it.copy(currentDishesAvailabilityValidation = DishValidation.Valid) }
        } else {
            inputEvents.emit(
                CheckoutEvent.Navigation(
                    CheckoutEffect.ShowShoppingCartDishesUnavailableDialog(action.availableDishes, action.unavailableDishes)
                )
            )
        }
        // The callback runs after the state or event above.
        action.onCompleted(result.isLoading)
    }

    /**
     * Receives Pending and then the final state from runAndNotify.
     */
    private fun updateResult(result: CompletableState) {
        mutableState.update { it.copy(pageLoadingState = result) }
    }

    internal suspend fun runAndNotify(
        onStateChanged: (CompletableState) -> Unit,
        block: suspend () -> UiResult,
        onError: (suspend (ErrorCause) -> Unit)? = { onTextChanged(it.message) },
    ) {
        // The caller sees Pending before the block starts, then the block's converted result.
        onStateChanged(CompletableState.Pending)
        val result = block().toCompletable()
        onStateChanged(result)
        // Passing null for onError publishes a failure without a snackbar. The default shows the
        // cause message, so a failed block gives Pending, then Failed, then a snackbar.
        if (result !is CompletableState.Failed || onError == null) {
            return
        }
        onError(result.cause)
    }
}
