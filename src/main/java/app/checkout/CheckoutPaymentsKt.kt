/*
 * Builds the checkout payment section in Jetpack Compose: a header with a coupon link, one row per
 * payment taken from a SplitPaymentsState, an optional error box and an add or change payment
 * button. PaymentSection holds the list and passes each Payment to PaymentItem together with
 * callbacks. PaymentItem never edits the list; it reports clicks and typed amounts back through
 * those callbacks, so list changes come only from a new state passed in by the caller. Each row
 * shows one of three things: an add action for an optional payment, a fixed sum when details are
 * shown, or a numeric field capped at the order total that reports its value when focus leaves it.
 * Most values sit in remember blocks keyed on the state or the payment, so they are rebuilt only
 * when those keys change.
 */
@file:JvmName("CheckoutPaymentsKt")

package app.checkout

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import colors.AccentColor
import colors.BorderColor
import colors.CouponBackgroundColor
import colors.DisabledColor
import colors.ErrorBackgroundColor
import colors.ErrorTextColor
import colors.TextPrimaryColor
import colors.TextSecondaryColor
import com.alvora.tbapp.R
import com.alvora.tbapp.features.payments.models.Payment
import extensions.isSplittable
import localization.LocaleManager
import model.PaymentDisplayInfo
import java.text.DecimalFormat
import payments.split.SplitPaymentsState
import ralvolor.boldTextStyle
import ralvolor.noRippleClickable
import ralvolor.regularTextStyle
import utils.orZero

/**
 * Lays out the payment section for a split-payment checkout. onChangeCouponClicked receives the
 * section title and a flag: false from the header link, true from the coupon box. The isLoading
 * flag here only controls whether the coupon box appears; each row's enabled flag is worked out
 * separately in the loop below.
 */
@Composable
fun PaymentSection(
    state: SplitPaymentsState,
    total: Double?,
    isLoading: Boolean,
    showDetails: Boolean,
    showBanner: Boolean,
    errorParams: SplitPaymentErrorParams?,
    onChangeCouponClicked: (String, Boolean) -> Unit,
    onAddPaymentClicked: () -> Unit,
    onPaymentSuggestionClicked: (Payment) -> Unit,
    onOptionalAddButtonClicked: (Payment) -> Unit,
    onRemoveButtonClicked: (Payment) -> Unit,
    onPaymentAmountChanged: (Payment, Double) -> Unit
) {
    val isCouponAdded = state.isCouponAdded
    val context = LocalContext.current

    // Keyed on state, so a new SplitPaymentsState object replaces the list. Nothing in this file
    // writes to it, so the rows show only what the caller passes in.
    val paymentsState = remember(state) { mutableStateOf(state.payments) }
    // Shows the coupon value only when a coupon is applied and details are hidden; every other
    // case shows the fixed "have a coupon" text. The Text below falls back to an empty string if
    // the value is null.
    val couponTitle = remember(showDetails, state) {
        mutableStateOf(
            if (showDetails.not() && isCouponAdded) state.couponValue else
                context.getString(R.string.page_checkout_i_have_coupon_title)
        )
    }
    // Read once from resources; it is also passed to onChangeCouponClicked as the title argument.
    val paymentTitle = remember { mutableStateOf(context.getString(R.string.page_checkout_payment_title)) }
    // Computed once, when the section first enters the composition
    val addButtonText = remember {
        // Shows "change payment method" only when details are shown, no banner is shown and at
        // least one payment exists; otherwise it shows "add new payment method". Later changes to
        // showDetails, showBanner or the list leave the label as it was.
        mutableStateOf(
            if (showDetails && showBanner.not() && paymentsState.value.isNotEmpty())
                context.getString(R.string.page_checkout_change_payment_method_action)
            else
                context.getString(R.string.page_checkout_add_new_payment_method_action)
        )
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(16.dp)) {

        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(paymentTitle.value, modifier = Modifier
                .weight(1f),
                style = boldTextStyle(color = TextPrimaryColor, fontSize = 18.sp))
            Image(
                painterResource(id = R.drawable.ic_checkout_coupon),
                null
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                couponTitle.value ?: "",
                modifier = Modifier.noRippleClickable { onChangeCouponClicked(paymentTitle.value, false) },
                style = regularTextStyle(color = AccentColor, fontSize = 14.sp)
            )
        }

        // The coupon box appears only while a coupon is applied and isLoading is true. Tapping its
        // title reports the coupon change with the flag set to true.
        if (isCouponAdded && isLoading) {
            Spacer(modifier = Modifier.height(16.dp))

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CouponBackgroundColor, RoundedCornerShape(4.dp))
                    .padding(16.dp)
            ) {
                val title = createRef()
                Text(
                    text = paymentTitle.value,
                    modifier = Modifier
                        .constrainAs(title) { start.linkTo(parent.start) }
                        .noRippleClickable { onChangeCouponClicked(paymentTitle.value, true) }
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // splittablePayments is rebuilt for every row but is the same for all of them. A row's
        // amount field is enabled only when more than one payment is splittable and details are
        // hidden. Example: with two splittable payments and showDetails false the fields are
        // editable; with only one they are locked.
        paymentsState.value.forEachIndexed { index, payment ->
            val splittablePayments = paymentsState.value.filter { it.isSplittable() }
            // The index feeds the row's test tag, so rows can be found as
            // checkoutSplitPaymentItemTag_0, checkoutSplitPaymentItemTag_1 and so on.
            PaymentItem(context = context,
                payment = payment,
                total = total,
                isLoading = splittablePayments.size > 1 && !showDetails,
                showDetails = showDetails,
                onPaymentSuggestionClicked = { onPaymentSuggestionClicked(payment) },
                onOptionalAddButtonClicked = { onOptionalAddButtonClicked(payment) },
                onRemoveButtonClicked = { onRemoveButtonClicked(payment) },
                onPaymentAmountChanged = { changedPayment, amount -> onPaymentAmountChanged(changedPayment, amount) },
                index = index
            )
        }

        // The box is shown only when errorParams is non-null; the body reads errorParams directly,
        // which is the same object as the lambda parameter.
        errorParams?.let {
            Spacer(modifier = Modifier.height(14.dp))

            Box(modifier = Modifier
                .background(ErrorBackgroundColor)
                .padding(horizontal = 16.dp, vertical = 8.dp)) {
                val payments = paymentsState.value
                val paymentId = errorParams.paymentId
                val suggestionText = errorParams.suggestionText

                // The first payment flagged as credit, if any, is compared below with the error's
                // paymentId to decide whether the click prompt is added.
                val moneyCardPayment = payments.firstOrNull { p ->
                    p.isAlvoraCredit
                }

                // An empty errorText falls back to the general error message. Otherwise the
                // trimmed text is used, followed by the disclaimer when a suggestion exists and
                // linking is allowed. The click prompt is added after that unless the credit
                // payment's cardId, as an Int, equals paymentId. Example: with no credit payment
                // in the list you get text, disclaimer and prompt; a credit payment whose cardId
                // matches gives text and disclaimer only. Taking .text yields a String, so both
                // branches have the same type.
                val errorText = if (errorParams.errorText.isEmpty())
                    context.getString(R.string.error_message_general)
                else
                    buildAnnotatedString {
                        append(errorParams.errorText.trim())
                        if (!suggestionText.isNullOrEmpty() && errorParams.canLinkCCToMoneyCard) {
                            append(" ")
                            append(context.getString(R.string.page_checkout_otl_disclaimer))
                            append(" ")
                            if (moneyCardPayment == null || moneyCardPayment.cardId.toInt() != paymentId) {
                                withStyle(SpanStyle(color = AccentColor)) {
                                    append(context.getString(R.string.page_checkout_otl_disclaimer_click_text))
                                }
                            }
                        }
                    }.text

                Text(errorText, style = regularTextStyle(color = ErrorTextColor, fontSize = 14.sp))
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Full-width bordered button whose label is fixed at first composition; tapping anywhere
        // in the 48dp box calls onAddPaymentClicked.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .border(1.dp, BorderColor, RectangleShape)
                .noRippleClickable { onAddPaymentClicked() },
            contentAlignment = Alignment.Center
        ) {
            Text(addButtonText.value, style = boldTextStyle(color = AccentColor, fontSize = 14.sp))
        }
    }
}

/**
 * Draws one payment row: a remove or add icon, the payment icon, a title with an optional credits
 * balance, an optional suggestion, and then either an add link, a read-only sum or an editable
 * amount field. isLoading is used as the enabled flag of the amount field and of its decoration.
 * When total is non-null, it caps what can be typed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentItem(context: Context,
                payment: Payment,
                total: Double?,
                isLoading: Boolean,
                showDetails: Boolean,
                onPaymentSuggestionClicked: (Payment) -> Unit,
                onOptionalAddButtonClicked: (Payment) -> Unit,
                onRemoveButtonClicked: (Payment) -> Unit,
                onPaymentAmountChanged: (Payment, Double) -> Unit,
                index: Int) {

    val keyboardController = LocalSoftwareKeyboardController.current
    // Read from LocaleManager once per row, so a locale change while the row stays composed does
    // not update it. It decides the field's text alignment and direction below.
    val layoutDirection = remember {
        mutableStateOf(if (!LocaleManager.isRtl()) LayoutDirection.Ltr else LayoutDirection.Rtl)
    }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // "#.##" prints at most two decimals and drops trailing zeros, so 20.0 shows as ₪20 and 12.456
    // as ₪12.46.
    val shekelDecimalFormat = remember { mutableStateOf(DecimalFormat("₪#.##")) }
    // Plain pattern used for the read-only sum and the editable field: 12.5 gives 12.5 and 30.0
    // gives 30.
    val decimalFormat = remember { mutableStateOf(DecimalFormat("#.##")) }
    // Title and icon come from PaymentDisplayInfo and are rebuilt only when a different Payment
    // object arrives.
    val paymentInfo = remember(payment) { mutableStateOf(PaymentDisplayInfo(payment)) }
    val paymentOption = remember(payment) { mutableStateOf(paymentInfo.value.getTitle(context)) }
    val iconPayment = remember(payment) { mutableIntStateOf(paymentInfo.value.getIconRes()) }
    // The balance line shows for credit payments, or for any payment whose prepaid balance is
    // above zero.
    val showCreditsBalance = remember(payment) {
        mutableStateOf(payment.isAlvoraCredit || payment.prepaidBalance.orZero() > 0.0)
    }
    // Sign prefixes make a suggestion read as an adjustment: 5.5 prints as +₪5.5 and -3 as -₪3.
    val suggestionDecimalFormat = remember {
        mutableStateOf(DecimalFormat("#.##").apply {
            positivePrefix = "+₪"
            negativePrefix = "-₪"
        })
    }
    // Holds the typed text. Because it is keyed on payment, a new Payment from the caller discards
    // any unreported edit and shows the new sum.
    val sumEditText = remember(payment) {
        mutableStateOf(TextFieldValue(decimalFormat.value.format(payment.sum)))
    }
    val interactionSource = remember { mutableStateOf(MutableInteractionSource()) }
    // Optional rows are drawn greyed out with an add action instead of an amount.
    val isOptional = remember(payment) { mutableStateOf(payment.metadata.paymentState.isOptional()) }
    // Set by onFocusChanged on the field; it colours the border and triggers the effect below.
    val isFocused = remember { mutableStateOf(false) }

    // Reports the typed amount once the field loses focus
    LaunchedEffect(isFocused.value) {
        // The effect also runs on first composition, when isFocused starts as false, so the row's
        // initial sum is reported once as well. Text that does not parse as a number, such as an
        // empty field, reports nothing.
        if (!isFocused.value) {
            sumEditText.value.text.toDoubleOrNull()?.let { onPaymentAmountChanged(payment, it) }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically){

        // The leading icon and the trailing action both follow isOptional. An optional row
        // therefore offers "add" in two places, while a chosen row offers "remove".
        if (isOptional.value) {
            Image(
                painterResource(id = R.drawable.ic_baseline_add_circle),
                null,
                modifier = Modifier.noRippleClickable { onOptionalAddButtonClicked(payment) })
        }
        else {
            Image(
                painterResource(id = R.drawable.ic_baseline_remove_circle_24),
                null,
                modifier = Modifier.noRippleClickable { onRemoveButtonClicked(payment) })
        }

        Spacer(modifier = Modifier.width(16.dp))
        Image(
            painterResource(id = iconPayment.intValue),
            null,
            colorFilter = if (isOptional.value) ColorFilter.tint(DisabledColor) else null
        )

        Column(modifier = Modifier
            .padding(start = 8.dp, end = 16.dp)
            .weight(1f)) {
            Text(
                text = paymentOption.value,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = regularTextStyle(
                    color = if (isOptional.value) DisabledColor else TextPrimaryColor,
                    fontSize = 14.sp
                )
            )
            // The balance uses the shekel pattern: a prepaidBalance of 45.5 shows as the balance
            // label, " · ", then ₪45.5.
            if (showCreditsBalance.value) {
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.payment_10bis_credits_balance))
                        append(" · ")
                        append(shekelDecimalFormat.value.format(payment.prepaidBalance))
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = regularTextStyle(
                        color = if (isOptional.value) DisabledColor else TextSecondaryColor,
                        fontSize = 12.sp
                    )
                )
            }
        }

        // When a suggestion is present it is shown before the amount. Tapping it passes the whole
        // payment to onPaymentSuggestionClicked; the amount itself is not changed here.
        payment.metadata.suggestion?.let { suggestion ->
            Text(
                text = suggestionDecimalFormat.value.format(suggestion),
                modifier = Modifier.noRippleClickable { onPaymentSuggestionClicked(payment) },
                style = regularTextStyle(color = AccentColor, fontSize = 14.sp)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        if (isOptional.value) {
            val subtitle1 = stringResource(R.string.page_checkout_add_optional_payment)
            Text(
                text = subtitle1,
                modifier = Modifier.noRippleClickable { onOptionalAddButtonClicked(payment) },
                style = regularTextStyle(color = AccentColor, fontSize = 14.sp)
            )
        } else if (showDetails) {
            // With details shown, the sum is read-only and carries the same test tag the editable
            // field would have.
            Text(
                text = decimalFormat.value.format(payment.sum),
                modifier = Modifier.testTag("checkoutSplitPaymentItemTag_$index"),
                style = regularTextStyle(color = TextPrimaryColor, fontSize = 14.sp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.new_shekel_sign),
                style = regularTextStyle(color = TextPrimaryColor, fontSize = 14.sp)
            )
        } else {
            // Alignment and text direction follow the locale read above, so in RTL the digits are
            // end-aligned and laid out right to left.
            val isLtr = layoutDirection.value == LayoutDirection.Ltr
            // Input above total is replaced by the formatted total: with total 80, typing 95 turns
            // the field into 80. Text that is not a number is kept as typed, and so is any value
            // when total is null. The value reaches the caller only through the focus effect. Any
            // IME action, including Done, clears focus and hides the keyboard, which ends focus
            // and triggers that report.
            BasicTextField(
                value = sumEditText.value,
                onValueChange = { newValue ->
                    val amount = newValue.text.toDoubleOrNull()
                    sumEditText.value = if (total != null && amount != null && amount > total)
                        TextFieldValue(decimalFormat.value.format(total))
                    else
                        newValue
                },
                modifier = Modifier
                    .size(width = 64.dp, height = 32.dp)
                    .border(
                        1.dp,
                        if (isFocused.value) AccentColor else BorderColor,
                        RoundedCornerShape(4.dp)
                    )
                    .testTag("checkoutSplitPaymentItemTag_$index")
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused.value = it.isFocused },
                enabled = isLoading,
                textStyle = regularTextStyle(
                    color = TextPrimaryColor,
                    fontSize = 12.sp,
                    textAlign = if (isLtr) TextAlign.Start else TextAlign.End
                ).copy(textDirection = if (isLtr) TextDirection.Ltr else TextDirection.Rtl),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onAny = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }),
                singleLine = true,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = sumEditText.value.text,
                        innerTextField = innerTextField,
                        enabled = isLoading,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource.value,
                        contentPadding = PaddingValues(0.dp)
                    )
                }
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.new_shekel_sign),
                style = regularTextStyle(color = TextPrimaryColor, fontSize = 14.sp)
            )
        }
    }
}
