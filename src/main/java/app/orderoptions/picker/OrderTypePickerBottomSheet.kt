/*
 * Builds the bottom sheet content where the user switches between delivery and pickup, picks one
 * of the restaurant's order rules and confirms it. PickerContent owns the selection state and uses
 * filterRulesForState to build the rule list for the active tab. Each rule is rendered through
 * OrderTypeItem, which shows FutureDatesSection under a selected future rule. An empty list falls
 * back to PickerEmptyStateIllustration, which takes its text and artwork from EmptyStateUpdater.
 * Confirming calls the view model's showOrderTimePicker. The first non-pending result from
 * orderTimeFlow then either opens the unavailable-dishes dialog or closes the sheet.
 */
package app.orderoptions.picker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource
import com.alvora.tbapp.features.orderoptions.views.compose.OrderMethodState
import com.alvora.tbapp.features.restaurants.models.AvailableFutureDatesAndTimesItem
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.orderoptions.ui.FutureDatePicker
import app.filters.ui.SegmentButtons
import app.orderoptions.ui.SegmentData
import app.orderoptions.orderTypeIcon
import app.orderoptions.orderTypeSubtitle
import app.orderoptions.orderTypeDescription
import app.orderoptions.isFreeDeliveryEligible
import app.orderoptions.viewmodel.OrderOptionsViewModelBase
import app.ui.buttons.PrimaryButton
import theme.AppColors
import typography.secondaryTextStyle
import typography.appTextStyle
import delivery.rules.DeliveryRuleBase
import delivery.rules.isFutureRule
import delivery.rules.DateUtils.isSingleDate
import restaurantutils.RestaurantDataUtils
import org.koin.androidx.compose.koinViewModel
import java.text.DecimalFormat
import app.flowstate.CompletableState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import validation.dishes.DishesAvailabilityValidationError

/**
 * Any state other than DELIVERY shows the pickup title.
 */
@Composable
fun OrderMethodTitle(
    modifier: Modifier,
    state: OrderMethodState
) {
    Text(
        modifier = modifier,
        text = stringResource(
            if (state == OrderMethodState.DELIVERY) {
                R.string.dialog_order_options_delivery_title
            } else {
                R.string.dialog_order_options_pickup_title
            }
        ),
        style = appTextStyle(color = AppColors.TextPrimary, fontSize = 16.sp).copy(lineHeight = 24.sp)
    )
}

/**
 * Renders nothing when restaurant is null. The rule list is rebuilt from restaurant.orderRules on
 * entry, on each new orderState and on each tab change. The selection, confirm-enabled and loading
 * flags live here and reach the rows only as values and callbacks.
 */
@Composable
internal fun PickerContent(
    viewModel: OrderOptionsViewModelBase = koinViewModel(),
    restaurant: RestaurantData?,
    orderState: DeliveryRuleBase,
    isEnable: Boolean,
    onNavigateBack: () -> Unit,
    onToggleUnavailableDishesClicked: ((Boolean) -> Unit)? = null,
    showUnavailableDishesDialog: (Boolean) -> Unit
) {
    if (restaurant == null) {
        return
    }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val isLoading = remember { mutableStateOf(false) }

    // Computed once on entry. Each future date keeps only the time entries whose key differs,
    // case-insensitively, from the localized no-value string, so later changes to the restaurant's
    // dates do not reach this list.
    val futureDates = remember {
        mutableStateOf(restaurant.availableFutureDatesAndTimes.map { timeData ->
            val filteredTimesMap =
                timeData.timesMap.filterKeys { timeKey ->
                    !timeKey.equals(
                        context.getString(R.string.order_options_pickup_order_ready_no_value),
                        ignoreCase = true
                    )
                }
            timeData.copy(timesMap = filteredTimesMap)
        })
    }

    val selectedRule = remember { mutableStateOf<DeliveryRuleBase?>(null) }
    val selectedTime = remember { mutableStateOf<OrderTime?>(null) }

    val selectedOrderType = remember { mutableStateOf(OrderMethodState.DELIVERY) }

    val rules = remember { mutableStateOf<List<DeliveryRuleBase>>(emptyList()) }
    val isConfirmEnabled = remember { mutableStateOf(false) }

    val showEmptyState = remember { mutableStateOf(false) }

    // Re-runs whenever a different orderState arrives. A PickupRule opens the pickup tab and
    // anything else the delivery tab. The incoming rule becomes preselected, and confirm starts
    // enabled only if that rule is active now.
    LaunchedEffect(orderState) {
        selectedOrderType.value =
            if (orderState is PickupRule) OrderMethodState.PICKUP else OrderMethodState.DELIVERY
        selectedRule.value = orderState
        rules.value = filterRulesForState(
            selectedOrderType.value,
            restaurant.orderRules,
            restaurant,
            selectedTime.value
        )
        isConfirmEnabled.value = orderState.isActiveNow
    }

    // Each segment carries a SelectedRoute, and the selection handler maps that data, not the list
    // position, to an OrderMethodState.
    val tabs = remember {
        mutableStateOf(
            listOf<SegmentData<SelectedRoute>>(
                SegmentData(
                    iconResId = R.drawable.ic_delivery_toggle,
                    title = context.getString(R.string.dialog_selected_route_delivery),
                    data = SelectedRoute.DELIVERY
                ),
                SegmentData(
                    iconResId = R.drawable.ic_pickup_toggle,
                    title = context.getString(R.string.dialog_selected_route_pickup),
                    data = SelectedRoute.PICKUP
                )
            )
        )
    }

    // Set by the first handled result, so every later emission of orderTimeFlow is ignored for as
    // long as this composition lives.
    val isOrderUpdated = remember { mutableStateOf(false) }

    // Collected only while the lifecycle is at least STARTED, the flowWithLifecycle default. Any
    // non-pending result other than a failure caused by the dishes check maps to false and closes
    // the sheet.
    LaunchedEffect(Unit) {
        viewModel.orderTimeFlow
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            // The confirm reports Pending, then Completed or Failed; a failure that carries the dishes check has
            // unavailable dishes.
            .filter { it !is CompletableState.Pending }
            .map { (it as? CompletableState.Failed)?.cause is DishesAvailabilityValidationError }
            .collect { hasUnavailableDishes ->
                isLoading.value = false
                // isLoading is cleared before this guard, so the spinner stops even for results
                // that are otherwise ignored.
                if (isOrderUpdated.value) return@collect
                isOrderUpdated.value = true
                if (hasUnavailableDishes) {
                    // The flag tells the dialog whether the chosen rule is a pickup rule.
                    showUnavailableDishesDialog(selectedRule.value is PickupRule)
                } else {
                    // Reports whether a time was chosen before navigating back; the optional
                    // callback is skipped when null.
                    onToggleUnavailableDishesClicked?.invoke(selectedTime.value != null)
                    onNavigateBack()
                }
            }
    }

    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxWidth()
    ) {
        // Switching tabs clears the chosen rule and time and disables confirm, so a rule must be
        // picked in the new tab before confirming. The list is refiltered with no time, so
        // delivery offers at most the first Future-type rule.
        SegmentButtons(
            segments = tabs.value,
            selectedIndex = selectedOrderType.value.index,
            onSegmentSelected = { index -> val segment = tabs.value[index]
                selectedOrderType.value =
                    if (segment.data == SelectedRoute.PICKUP) OrderMethodState.PICKUP else OrderMethodState.DELIVERY
                selectedRule.value = null
                selectedTime.value = null
                isConfirmEnabled.value = false
                rules.value = filterRulesForState(
                    selectedOrderType.value,
                    restaurant.orderRules,
                    restaurant,
                    selectedTime.value
                )
            }
        )

        HorizontalDivider(thickness = 1.dp, color = AppColors.Divider)

        if (!showEmptyState.value) {
            OrderMethodTitle(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                state = selectedOrderType.value
            )
        }

        // Setting this flag hides the title above. It follows whether the rule list is empty.
        showEmptyState.value = rules.value.isEmpty()
        // The illustration gets no rule here, so EmptyStateUpdater decides from the selected tab
        // alone.
        if (rules.value.isEmpty()) {
            PickerEmptyStateIllustration(restaurant, null, selectedOrderType.value)
        } else {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A row counts as selected when its rule == selectedRule. Tapping a row stores
                // that rule and enables confirm.
                items(rules.value) { rule ->
                    OrderTypeItem(
                        viewModel = viewModel,
                        restaurantData = restaurant,
                        time = selectedTime.value,
                        orderState = rule,
                        list = futureDates.value,
                        isSelected = selectedRule.value == rule,
                        isEnable = isEnable,
                        onItemSelected = {
                            selectedRule.value = rule
                            isConfirmEnabled.value = true
                            showEmptyState.value = false
                        }
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            // Confirm appears only with a non-empty list. It stays disabled until a rule is chosen
            // and while a request is loading, which blocks repeated taps until orderTimeFlow
            // answers.
            if (!showEmptyState.value) {
                PrimaryButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp),
                    buttonModifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    text = AnnotatedString(stringResource(R.string.page_checkout_future_order_dialog_positive_button)),
                    elevation = 0.dp,
                    enabled = isConfirmEnabled.value && !isLoading.value,
                    isLoading = isLoading.value,
                    onClick = {
                        isLoading.value = true
                        viewModel.showOrderTimePicker(context, futureDates.value, selectedRule.value)
                    }
                )
            }
        }
    }
}

/**
 * Draws one bordered rule row whose border colour switches with isSelected. Rules that are neither
 * active now nor future rules ignore taps.
 */
@Composable
internal fun OrderTypeItem(
    viewModel: OrderOptionsViewModelBase,
    restaurantData: RestaurantData,
    time: OrderTime?,
    orderState: DeliveryRuleBase,
    list: List<AvailableFutureDatesAndTimesItem>,
    isSelected: Boolean,
    isEnable: Boolean,
    onItemSelected: () -> Unit
) {
    // Both values are computed once per item and are not refreshed if restaurantData or list
    // change later.
    val isTempClosed = remember { mutableStateOf(restaurantData.tempClosedReason.isNotEmpty()) }
    val singleDate = remember { mutableStateOf(isSingleDate(list)) }

    restaurantData.selectedRoute.isPickup()
    restaurantData.pickupRule?.isActiveNow

    val selectedBorderColor = remember { mutableStateOf(AppColors.BorderSelected) }

    // A non-future rule that is not active right now is shown greyed out
    val isUnavailable = remember(orderState) {
        // Keyed on orderState, so a different rule recomputes it; pickup rules are never greyed
        // out by this flag.
        mutableStateOf(
            orderState is DeliveryRulesItem &&
                orderState.type != DeliveryRuleType.Future &&
                !orderState.isActiveNow
        )
    }

    // Shows up to two decimals and drops trailing zeros: 15.0 formats as ₪15 and 12.5 as ₪12.5.
    val formatter = remember { mutableStateOf(DecimalFormat("₪#.##")) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                if (isSelected) selectedBorderColor.value else AppColors.BorderDefault,
                RoundedCornerShape(10.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val interactionSource = remember { MutableInteractionSource() }

        // indication is null, so taps give no ripple; selection shows only through the border and
        // the check icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(12.dp)
                .selectable(
                    selected = isSelected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = orderState.isActiveNow || orderState.isFutureRule(),
                    onClick = { onItemSelected() }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = orderTypeIcon(orderState, isTempClosed.value, false),
                contentDescription = null
            )

            Spacer(Modifier.width(8.dp))

            Text(
                text = orderTypeDescription(orderState, restaurantData, time, list, true, singleDate.value, false),
                style = appTextStyle(
                    color = if (isUnavailable.value) AppColors.TextDisabled else AppColors.TextPrimary,
                    fontSize = 14.sp
                )
            )

            Spacer(Modifier.width(8.dp))

            // orderTypeSubtitle returns the price text together with its style; the badge check
            // below reads that text.
            val (price, priceStyle) = orderTypeSubtitle(
                orderTypeRuleItem = orderState,
                currentDeliveryWay = time,
                hidePickupTitle = true
            )

            // Free delivery gets a badge background
            val badgeModifier =
                if (orderState is DeliveryRulesItem && orderState.deliveryFee == 0.0 && price.text.isNotEmpty()) {
                    // Example: a delivery rule with deliveryFee 0.0 and a non-empty price gets the
                    // badge, in the disabled colour when the rule is greyed out. A fee of 0.01 or
                    // an empty price text gets plain layout.
                    Modifier
                        .background(
                            if (isUnavailable.value) AppColors.BadgeBackgroundDisabled else AppColors.BadgeBackground,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                } else {
                    Modifier
                }

            Row(
                modifier = badgeModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The logo appears when isFreeDeliveryEligible allows it for this rule, time and
                // isEnable flag, tinted to match the greyed state.
                if (isFreeDeliveryEligible(orderState, time, isEnable)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_10bis_logo),
                        contentDescription = null,
                        modifier = Modifier.size(11.dp),
                        tint = if (isUnavailable.value) AppColors.TextDisabled else AppColors.TextSecondary
                    )
                    Spacer(Modifier.width(2.dp))
                }

                Text(
                    text = price,
                    style = priceStyle
                )

                // The struck-through pre-discount fee shows when that fee is above zero, for ASAP
                // delivery rules or for any delivery rule flagged as selected. Both branches
                // require DeliveryRulesItem.
                if ((orderState is DeliveryRulesItem &&
                        orderState.type == DeliveryRuleType.Asap &&
                        orderState.deliveryFeeBeforeDiscount > 0.0) ||
                    (orderState is DeliveryRulesItem &&
                        orderState.deliveryFeeBeforeDiscount > 0.0 &&
                        orderState.isSelected)
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append(formatter.value.format(orderState.deliveryFeeBeforeDiscount))
                        },
                        textDecoration = TextDecoration.LineThrough,
                        style = secondaryTextStyle(color = AppColors.TextSecondary, fontSize = 12.sp)
                    )
                }
            }

            // The weighted spacer pushes the check icon to the far edge of the row.
            Spacer(Modifier.weight(1f))

            Image(
                painter = painterResource(
                    if (isSelected) R.drawable.ic_type_picker_checked else R.drawable.ic_type_picker_unchecked
                ),
                contentDescription = null
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 12.dp),
            thickness = 1.dp,
            color = AppColors.Divider
        )

        // Renders only for the selected Future-type delivery rule when dates exist.
        FutureDatesSection(
            restaurantData = restaurantData,
            viewModel = viewModel,
            orderState = orderState,
            orderTime = time,
            items = list,
            isSelected = isSelected,
            isEnable = isEnable
        )
    }
}

/**
 * Nothing is drawn on the first composition, because the effect fills illustrationRes only after
 * it. It also stays blank when EmptyStateUpdater writes nothing, such as with no rule and no
 * state.
 */
@Composable
fun PickerEmptyStateIllustration(
    restaurantData: RestaurantData,
    orderState: DeliveryRuleBase?,
    state: OrderMethodState? = null
) {
    val context = LocalContext.current

    val illustrationRes = remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf("") }

    // Runs when this enters composition and again whenever orderState or state changes.
    LaunchedEffect(orderState, state) {
        EmptyStateUpdater(
            rule = orderState,
            restaurantData = restaurantData,
            state = state,
            context = context,
            illustrationRes = illustrationRes,
            message = message
        ).update()
    }

    // 0 means no illustration has been chosen, so the message and image are both skipped.
    if (illustrationRes.intValue == 0) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message.value,
            textAlign = TextAlign.Center,
            style = appTextStyle(color = AppColors.TextPrimary, fontSize = 18.sp)
        )
        Spacer(Modifier.height(24.dp))
        Image(
            painter = painterResource(illustrationRes.intValue),
            contentDescription = null
        )
    }
}

@Composable
internal fun FutureDatesSection(
    restaurantData: RestaurantData,
    viewModel: OrderOptionsViewModelBase,
    orderState: DeliveryRuleBase,
    orderTime: OrderTime?,
    items: List<AvailableFutureDatesAndTimesItem>?,
    isSelected: Boolean,
    isEnable: Boolean
) {
    // A null or empty list renders nothing at all.
    if (items.isNullOrEmpty()) {
        return
    }

    // Only a selected delivery rule of type Future opens the date picker; for a pickup rule the
    // cast yields null and the check fails.
    val isFutureOrderNow =
        (orderState as? DeliveryRulesItem)?.type == DeliveryRuleType.Future && isSelected

    val showSingleDateMessage = isSingleDate(items)

    // Fades in, and exits with a very stiff spring so the picker disappears almost at once when
    // another rule is selected.
    AnimatedVisibility(
        visible = isFutureOrderNow,
        enter = fadeIn(),
        exit = fadeOut(spring(stiffness = 10000f))
    ) {
        FutureDatePicker(
            viewModel = viewModel,
            restaurantData = restaurantData,
            orderTime = orderTime,
            items = items,
            isSingleDate = showSingleDateMessage,
            isEnable = isEnable
        )
    }
}

/**
 * Pickup keeps only the pickup rules; delivery keeps the non-future delivery rules
 * plus the future rule that matches the selected order time.
 */
fun filterRulesForState(
    state: OrderMethodState,
    rules: List<DeliveryRuleBase>,
    restaurantData: RestaurantData,
    relevantOrderTime: OrderTime?
): ArrayList<DeliveryRuleBase> {
    // Pickup returns every PickupRule, in input order.
    if (state == OrderMethodState.PICKUP) {
        return ArrayList<DeliveryRuleBase>(rules.filterIsInstance<PickupRule>())
    }

    val list = arrayListOf<DeliveryRuleBase>()

    // Non-future delivery rules come first, in input order. A candidate future rule must pass
    // isFutureRule and also have type Future below.
    val availableRules = rules.filterIsInstance<DeliveryRulesItem>().filterNot { it.isFutureRule() }
    list.addAll(availableRules)

    val futureRules = rules.filterIsInstance<DeliveryRulesItem>().filter { it.isFutureRule() }
    // Example: for rules [A Asap, F1 Future id 5, F2 Future id 7], a Future time mapping to id 7
    // gives [A, F2] and no Future time gives [A, F1]. A time mapping to id 9 adds no future rule,
    // giving [A].
    val selectedFutureRule =
        futureRules.firstOrNull { rule ->
            val selectedRuleId = (relevantOrderTime as? OrderTime.Future)?.let { RestaurantDataUtils.getFutureRuleId(restaurantData, it) }
            if (selectedRuleId != null) {
                rule.type == DeliveryRuleType.Future && rule.id == selectedRuleId
            } else {
                rule.type == DeliveryRuleType.Future
            }
        }

    if (selectedFutureRule != null) {
        list.add(selectedFutureRule)
    }

    // Returns a new mutable list and leaves the input list unchanged.
    return list
}
