/*
 * Builds the coupons screen in Compose from three pieces: a coupon card, an empty-list
 * placeholder, and a root screen that wraps its content in a modal bottom sheet. The root screen
 * collects the view model's coupon LiveData as a flow into local loading and list states. It then
 * hands those states, a coroutine scope, the sheet state and a shared selected-coupon state to
 * CouponsTermsContent and CouponSheetContent. CouponCard parses the coupon's date strings with a
 * dd/MM/yyyy pattern, works out which balance and usage sections to show from the coupon's flags,
 * and reports clicks by coupon code.
 */
package app.coupons2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import features.coupons.CouponsViewModel
import app.flowstate.UiState
import app.ui.colors.AccentTextColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import app.ui.components.clickableItem
import app.ui.components.labelTextStyle
import app.ui.components.valueTextStyle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.UserDiscountCoupon
import org.joda.time.format.DateTimeFormat

/**
 * Composable function that displays detailed information about a discount coupon.
 *
 * Shows:
 * - The discount (percent or amount)
 * - Valid from/until date formatted as dd/MM/yyyy
 * - Coupon balance (if applicable)
 * - Usage limitations (if applicable)
 * - Details button for additional information
 *
 * The balance section is shown when:
 * - The discount is not percentage-based AND
 * - The coupon has usage limitations
 *
 * The usage section is shown when:
 * - The coupon has usage limitations
 */
@Composable
fun CouponCard(coupon: UserDiscountCoupon, onCouponClicked: (String) -> Unit) {
    // The values below are keyed on coupon, so a different coupon passed to this same card
    // position has them computed again.
    val dateFormatter = remember {
        // A Joda DateTimeFormatter is immutable, so one instance per card position serves for both
        // parsing and printing. This remember has no key, so the formatter is not rebuilt when the
        // coupon changes.
        mutableStateOf(DateTimeFormat.forPattern("dd/MM/yyyy"))
    }

    // Parsed once per coupon. The string must match dd/MM/yyyy, or Joda's
    // parseDateTime throws IllegalArgumentException and the card fails to compose.
    val validFrom = remember(coupon) {
        mutableStateOf(dateFormatter.value.parseDateTime(coupon.validFrom))
    }

    val validTill = remember(coupon) {
        mutableStateOf(dateFormatter.value.parseDateTime(coupon.validTill))
    }

    val isPercentDiscount = remember(coupon) {
        mutableStateOf(coupon.isPercentDiscount())
    }

    val isLimited = remember(coupon) {
        mutableStateOf(coupon.isLimited())
    }

    val shouldShowAmount = remember(coupon) {
        // The balance appears only for fixed-amount coupons that have a usage limit, so a percent
        // coupon with a limit shows the usage section but no balance.
        mutableStateOf(isPercentDiscount.value.not() && isLimited.value)
    }

    val numberOfUsages = remember(coupon) {
        // A missing usage count is read as 0, both in the usage text and in the balance
        // calculation.
        mutableIntStateOf(coupon.numberOfUsages ?: 0)
    }

    val isNTimesSelected = remember(coupon) {
        // Holds the per-user limit from nTimesPerUserLimitation, with null read as 0; it is the
        // upper figure in the usage text and the base of the balance.
        mutableIntStateOf(coupon.nTimesPerUserLimitation ?: 0)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .paint(
                painter = painterResource(id = R.drawable.coupon_shadow),
                contentScale = ContentScale.FillBounds
            )
            .clickableItem {
                // A coupon without a code is reported as an empty string rather than null, because
                // the callback takes a non-null String.
                onCouponClicked(coupon.code.orEmpty())
            }
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .paint(
                    painter = painterResource(id = R.drawable.coupon),
                    contentScale = ContentScale.FillBounds
                )
        ) {
            // Every reference is created up front, including those for texts composed only under
            // shouldShowAmount or isLimited, because the always-shown labels and the other
            // conditional labels link to them.
            val (
                discountLabel,
                validDateLabel,
                validOnLabel,
                discountPrefixLabel,
                discountAmountLabel,
                usagesLabel,
                usagesValueLabel,
                detailsLabel,
            ) = createRefs()

            // The details button is placed below 70% of the card's height
            val detailsGuideline = createGuidelineFromTop(0.7f)

            Text(
                modifier = Modifier
                    .constrainAs(discountLabel) {
                        start.linkTo(parent.start, margin = 16.dp)
                        top.linkTo(parent.top, margin = 16.dp)
                    },
                text = if (coupon.isPercentDiscount()) {
                    // The same discountValue is formatted into either a percent string or an
                    // amount string, chosen by calling isPercentDiscount directly rather than
                    // through the remembered value.
                    stringResource(
                        id = R.string.page_coupons_discount_percent_description,
                        coupon.discountValue
                    )
                } else {
                    stringResource(
                        id = R.string.page_coupons_discount_amount_description,
                        coupon.discountValue
                    )
                },
                style = valueTextStyle(PrimaryTextColor, 20.sp)
            )

            Text(
                modifier = Modifier
                    .constrainAs(validDateLabel) {
                        top.linkTo(discountLabel.bottom, margin = 24.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                    },
                text = if (coupon.isDuringValidPeriod()) {
                    // Within the valid period the label introduces an end date; otherwise it
                    // introduces a start date. validUntilDate below picks the matching date with
                    // the same isDuringValidPeriod test, so the label and the value must stay in
                    // step.
                    stringResource(id = R.string.page_coupons_coupon_date_until_description)
                } else {
                    stringResource(id = R.string.page_coupons_coupon_date_from_description)
                },
                style = labelTextStyle(SecondaryTextColor, 14.sp)
            )

            // Prints the parsed DateTime back through the same formatter, so the shown date keeps
            // the dd/MM/yyyy pattern of the input strings.
            val validUntilDate = if (coupon.isDuringValidPeriod()) {
                validTill.value.toString(dateFormatter.value)
            } else {
                validFrom.value.toString(dateFormatter.value)
            }

            Text(
                modifier = Modifier
                    .constrainAs(validOnLabel) {
                        top.linkTo(validDateLabel.bottom)
                        start.linkTo(validDateLabel.start)
                    },
                text = validUntilDate,
                style = valueTextStyle(PrimaryTextColor, 14.sp)
            )

            if (shouldShowAmount.value) {
                // Worked example for the balance below: with a limit of 5, 2 recorded usages and a
                // discountValue of 10, the balance string receives (5 - 2) * 10 = 30.
                Text(
                    modifier = Modifier
                        .constrainAs(discountPrefixLabel) {
                            top.linkTo(discountLabel.bottom, margin = 24.dp)
                            // Linking both ends places this column horizontally between the date
                            // column and the usage column, on the same row below the discount.
                            linkTo(start = validDateLabel.end, end = usagesLabel.start)
                        },
                    text = stringResource(id = R.string.page_coupons_coupon_balance_description),
                    style = labelTextStyle(SecondaryTextColor, 14.sp)
                )

                // Remaining balance: the uses left multiplied by the discount value
                Text(
                    modifier = Modifier
                        .constrainAs(discountAmountLabel) {
                            top.linkTo(discountPrefixLabel.bottom)
                            start.linkTo(discountPrefixLabel.start)
                        },
                    text = stringResource(
                        id = R.string.page_coupons_coupon_balance_value,
                        (isNTimesSelected.intValue - numberOfUsages.intValue) * coupon.discountValue
                    ),
                    style = valueTextStyle(PrimaryTextColor, 14.sp)
                )
            }

            // The usage section depends only on isLimited, so it also appears for limited percent
            // coupons that show no balance.
            if (isLimited.value) {
                Text(
                    modifier = Modifier
                        .constrainAs(usagesLabel) {
                            top.linkTo(discountLabel.bottom, margin = 24.dp)
                            // This pairs with discountPrefixLabel's link to usagesLabel.start, so
                            // the two columns share the space between the date column and the
                            // card's end.
                            linkTo(start = discountPrefixLabel.end, end = parent.end)
                        },
                    text = stringResource(id = R.string.page_coupons_coupon_uses_description),
                    style = labelTextStyle(SecondaryTextColor, 14.sp)
                )

                // The usage string receives the recorded usage count first and the per-user limit
                // second.
                Text(
                    modifier = Modifier
                        .constrainAs(usagesValueLabel) {
                            top.linkTo(usagesLabel.bottom)
                            start.linkTo(usagesLabel.start)
                        },
                    text = stringResource(
                        id = R.string.page_coupons_coupon_uses_value,
                        numberOfUsages.intValue,
                        isNTimesSelected.intValue
                    ),
                    style = valueTextStyle(PrimaryTextColor, 14.sp)
                )
            }

            Text(
                modifier = Modifier
                    .constrainAs(detailsLabel) {
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        // Tying the top to the 70% guideline and the bottom to the parent centres
                        // the details text in the lowest 30% of the card, whatever height the
                        // content above takes.
                        top.linkTo(detailsGuideline, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                text = stringResource(id = R.string.page_coupons_coupon_details_button),
                style = valueTextStyle(AccentTextColor, 16.sp)
            )
        }
    }
}

/**
 * Displays an icon and a message when no coupons are available.
 */
@Composable
fun EmptyCouponsState() {
    // Content is pinned to the top and centred horizontally; the image's 40dp top padding and the
    // 32dp spacer set the vertical gaps.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and the text below carries the message.
        Image(
            painter = painterResource(id = R.drawable.ic_no_coupons),
            contentDescription = null,
            modifier = Modifier.padding(top = 40.dp)
        )

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.page_coupons_no_coupons_message),
            style = labelTextStyle(PrimaryTextColor, 14.sp)
        )
    }
}

/**
 * Composable function that serves as the root screen for the Customer Coupons feature.
 *
 * Features:
 * - Bottom sheet for coupon details
 * - Loading state management
 * - Rounded top corners for the bottom sheet
 *
 * Implementation details:
 * - Collects the coupons while the lifecycle is at least STARTED
 */
@Composable
fun CouponsFragmentUi(viewModel: CouponsViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // The sheet starts hidden, and skipHalfExpanded makes it open straight to its expanded state
    // instead of stopping half way.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Starts true, so the content receives a loading state until the first Success or Error
    // arrives.
    val isLoading = remember { mutableStateOf(true) }
    val coupons = remember { mutableStateOf(listOf<UserDiscountCoupon>()) }
    // Starts as null, and the same state object is passed to both the sheet and the main content,
    // so both see one value.
    val couponState = remember { mutableStateOf<CouponSheetState?>(null) }

    // Keyed on Unit, the effect starts once when this composable enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
        // starts a new one on return, so no updates are applied while the screen is stopped.
        lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            // asFlow on LiveData emits the current value to each new collector, so a restart after
            // the screen is stopped redelivers the latest state.
            viewModel.coupons.asFlow().collect {
                // Any UiState other than Error, Pending or Success is ignored and leaves both
                // local states unchanged.
                when (it) {
                    is UiState.Error -> {
                        // An error only ends loading; the list keeps whatever the last Success
                        // delivered, or stays empty if none arrived.
                        isLoading.value = false
                    }

                    is UiState.Pending -> {
                        isLoading.value = true
                    }

                    is UiState.Success -> {
                        isLoading.value = false
                        // Each Success replaces the whole list rather than merging, so the content
                        // always shows the latest emitted data.
                        coupons.value = it.data
                    }

                    else -> {}
                }
            }
        }
    }

    // The sheet and the main content receive the same scope, sheetState and couponState. The scope
    // is tied to this composition, so coroutines launched in it are cancelled when the screen
    // leaves composition.
    ModalBottomSheetLayout(
        sheetContent = {
            CouponSheetContent(
                scope,
                sheetState,
                couponState
            )
        },
        sheetState = sheetState,
        sheetGesturesEnabled = true,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color.White,
        content = {
            CouponsTermsContent(
                loadingState = isLoading,
                termsState = coupons,
                scope = scope,
                sheetState = sheetState,
                couponState = couponState
            )
        }
    )
}
