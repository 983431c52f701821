// Reads the inline ConstraintLayout state (helpers hash, dirty flag, measurer), which is internal to constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.reorder.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.core.widgets.Optimizer
import coil.compose.AsyncImage
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.features.revieworder.model.ReviewSource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.extensions.formatTimestamp
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import app.orderhistory.ui.formatOrderDate
import dialogs.NotificationsDisabledDialog
import org.koin.androidx.compose.koinViewModel
import modifiers.automationTag
import theme.BrandColor
import theme.CountBadgeColor
import colors.DisabledColor
import colors.ErrorBackgroundColor
import colors.ErrorTextColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import ralvolor.boldTextStyle
import ralvolor.boldTextStyleDefaults
import app.ui.components.clickableItem
import ralvolor.regularTextStyle

/**
 * Content lambdas and callbacks of the reorder dialog.
 */
object ReorderComponents {

    /**
     * Click handler for the payment button. It reads the callback from the ref's element at click
     * time, not at construction, so a callback stored into the ref after the button was composed
     * is the one that runs.
     */
    class ActionInvoker(
        val actionRef: Ref.ObjectRef<() -> Unit>
    ) : () -> Unit {
        override fun invoke() {
            this.actionRef.element.invoke()
        }
    }

    /**
     * Constraints for the order details block under the title. Its top always follows the title's
     * bottom with a 16dp gap, and the same margin is used for the optional bottom link.
     */
    class TitleConstraints(
        val titleRef: ConstrainedLayoutReference,
        val isTransactionFlag: Boolean,
        val summaryRef: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(constrainAs: ConstrainScope) {
            val top = constrainAs.top
            val titleBottom = titleRef.bottom
            val margin = 16.dp
            top.linkTo(titleBottom, margin)
            // Transactions have no dish list, so the subtitle is also bound to the summary bar.
            if (isTransactionFlag) {
                constrainAs.bottom.linkTo(summaryRef.top, margin)
            }
        }
    }

    /**
     * Click handler for the restaurant name; it forwards a non-null route, together with the
     * order, to openRouteForOrder.
     */
    class RouteSelectionHandler(val dialogHandler: ReorderViewModel) : (SelectedRoute?, OrderHistoryDetails) -> Unit {
        override fun invoke(selectedRoute: SelectedRoute?, orderHistoryDetails: OrderHistoryDetails) {
            // Billing rows have no route (orderDetailsSection passes null), so nothing opens.
            if (selectedRoute != null) this.dialogHandler.openRouteForOrder(orderHistoryDetails, selectedRoute)
        }
    }

    /**
     * Places the dishes heading 24dp below the details block and aligns its start with the
     * parent's start edge.
     */
    class DishesLabelConstraints(
        val subtitleRef: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(constrainAs: ConstrainScope) {
            constrainAs.top.linkTo(
                subtitleRef.bottom,
                24.dp
            )
            constrainAs.start.linkTo(
                constrainAs.parent.start
            )
        }
    }

    /**
     * Constraints for the dish list: its top sits at the heading's bottom and its bottom at the
     * summary bar's top, with no margins. Because both sides are linked, ConstraintLayout centers
     * the list between the two anchors when the list is shorter than the gap.
     */
    class DividerConstraints(
        val labelRef: ConstrainedLayoutReference,
        val summaryRef: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(constrainAs: ConstrainScope) {
            constrainAs.top.linkTo(labelRef.bottom)
            constrainAs.bottom.linkTo(summaryRef.top)
        }
    }

    /**
     * Fills the LazyColumn with one item per dish in details.dishList, and each item is drawn by
     * DishItemContent2.
     */
    class DishListBuilder(
        val details: OrderHistoryDetails,
        val format: DecimalFormat
    ) : (LazyListScope) -> Unit {
        /**
         * dishList is read once per call, so the item count and the row content come from the same
         * list.
         */
        override fun invoke(lazyListScope: LazyListScope) {
            val orderDetails = this.details
            val dishes = orderDetails.dishList
            val size = dishes.size
            val keyLookup = DishIndexLookup(dishes)
            val itemContent = DishItemContent2(dishes, this.format, orderDetails)
            // Arguments are positional, in the order count, key, contentType. A null key makes
            // items identified by position. DishIndexLookup sits in the contentType slot and
            // returns null for every index, so all rows share one content type. Each row calls
            // DishItemContent2 with the current composer and 0 as the change flags.
            lazyListScope.items(
                size,
                null,
                keyLookup
            ) { index -> itemContent(this, index, currentComposer, 0) }
        }
    }

    /**
     * Pins the summary bar's bottom to the parent's bottom. As an object it is a single shared
     * instance, so remembering it never builds a new block.
     */
    object ReorderBarConstraints : (ConstrainScope) -> Unit {
        override fun invoke(constrainAs: ConstrainScope) {
            constrainAs.bottom.linkTo(
                constrainAs.parent.bottom
            )
        }
    }

    /**
     * Handler for the summary's reorder button. It submits the order with the given source and
     * three fixed flags, false, false and true, whose meaning is decided inside submitReorder.
     */
    class PartialReorderAction(
        val dialogHandler: ReorderViewModel,
        val returnSource: PartialReorderSource
    ) : (OrderHistoryDetails) -> Unit {
        override fun invoke(orderHistoryDetails: OrderHistoryDetails) {
            this.dialogHandler.submitReorder(
                orderHistoryDetails,
                returnSource,
                false,
                false,
                true
            )
        }
    }

    /**
     * Passed to reorderSummary as the review button's click handler.
     */
    class TransactionSelectAction(
        val isTransaction: Boolean,
        val transactionType: TransactionType?,
        val dialogHandler: ReorderViewModel,
        val details: OrderHistoryDetails,
        val isRevealedState: MutableState<Boolean>
    ) : () -> Unit {
        override fun invoke() {
            // Transaction details open only when this is a transaction and a type is present. An
            // order, or a transaction with a null type, skips the call.
            if (this.isTransaction) {
                val transactionType = this.transactionType
                if (transactionType != null) {
                    val resName = details.resName
                    dialogHandler.showTransactionDetails(resName, transactionType)
                }
            }
            // Set on every click, whichever branch ran above.
            isRevealedState.value = true
        }
    }

    /**
     * Measure policy for the inline ConstraintLayout. Each pass builds a fresh
     * Measurable-to-Placeable map, lets Measurer2 measure all children into it against the
     * constraint set, and hands the same map to the placement block. Placement therefore always
     * uses the placeables from the pass that produced them.
     */
    class LayoutMeasurePolicy(
        val remeasureState: MutableState<*>,
        val helper: Measurer2,
        val state: ConstraintSetForInlineDsl,
        val contentState: MutableState<*>
    ) : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            val associations = LinkedHashMap<Measurable, Placeable>()
            // Read for snapshot observation so a change triggers a new measure pass.
            remeasureState.value
            val layoutDirection: LayoutDirection = layoutDirection
            // Example: a result of width 400 and height 200 lays the content out at 400 x 200.
            val sizeResult = helper.performMeasure(constraints, layoutDirection, state, measurables, associations, Optimizer.OPTIMIZATION_STANDARD)
            // Reading contentState here also subscribes the measure pass to it, so a write to it
            // invalidates this layout.
            contentState.value
            // The layout takes the measured width and height.
            return layout(
                sizeResult.width,
                sizeResult.height,
                placementBlock = ApplyConstraintsBlock(helper, measurables, associations)
            )
        }

        /**
         * Placement step created by measure. It must run after performMeasure has filled the map,
         * because performLayout places each measurable using its entry in that map.
         */
        class ApplyConstraintsBlock(
            val helper: Measurer2,
            val list: List<Measurable>,
            val associations: LinkedHashMap<Measurable, Placeable>
        ) : (Placeable.PlacementScope) -> Unit {
            override fun invoke(placementScope: Placeable.PlacementScope) {
                val measurables = this.list
                val map = this.associations
                with(this.helper) {
                    placementScope.performLayout(
                        measurables,
                        map
                    )
                }
            }
        }
    }

    /**
     * Forces the inline constraint set to be rebuilt. Flipping the Boolean always gives a value
     * different from the previous one (false, true, false ...), so readers of remeasureState see a
     * change on every call. knownDirty marks the set's constraints as out of date.
     */
    class ToggleExpandAction(
        val remeasureState: MutableState<Boolean>,
        val state: ConstraintSetForInlineDsl
    ) : () -> Unit {
        override fun invoke() {
            remeasureState.value = !remeasureState.value
            state.knownDirty = true
        }
    }

    /**
     * Semantics block that exposes the Measurer2 as the layout's design information provider.
     */
    class SemanticsMeasurerBlock(
        val helper: Measurer2
    ) : (SemanticsPropertyReceiver) -> Unit {
        override fun invoke(receiver: SemanticsPropertyReceiver) {
            // Assigning the provider is the block's only effect on the semantics receiver.
            receiver.designInfoProvider = helper
        }
    }

    /**
     * Body of the inline ConstraintLayout for the reorder sheet. From top to bottom it lays out a
     * title, the order details, a dishes heading and a height-capped dish list (orders only), the
     * summary bar with its buttons, and an optional payment button whose visibility, image and
     * label come from three state holders. The caller owns every MutableState. This class writes
     * only contentState, at the start of each composition, and isRevealedState, through the review
     * handler.
     */
    class OrderReorderContent(
        val contentState: MutableState<Unit>,
        val state: ConstraintLayoutScope,
        val onHelpersChanged: () -> Unit,
        val isTransaction: Boolean,
        val context: Context,
        val details: OrderHistoryDetails,
        val transactionType: TransactionType?,
        val dialogHandler: ReorderViewModel,
        val format: DecimalFormat,
        val returnSource: PartialReorderSource,
        val isExpandedState: MutableState<Boolean>,
        val isRevealedState: MutableState<Boolean>,
        val showButtonState: MutableState<Boolean>,
        val btnImageState: MutableState<String>,
        val btnTitleState: MutableState<String>,
        val onLaunchPayment: Ref.ObjectRef<() -> Unit>
    ) : (Composer, Int) -> Unit {
        /**
         * helpersHashCode is captured before reset so the check at the end can tell whether this
         * composition changed the layout's helpers. reset clears the previous pass's references,
         * so createRef issues the same six references in the same order every time. All six are
         * created even when a branch below leaves one of them unused.
         */
        private val content: @Composable () -> Unit = {
                contentState.value = Unit
                val layoutScope = state
                val helpersHashCode = layoutScope.helpersHashCode
                layoutScope.reset()
                val constraintScope = layoutScope
                val titleRef = constraintScope.createRef()
                val subtitleRef = constraintScope.createRef()
                val dishesLabelRef = constraintScope.createRef()
                val dishesBodyRef = constraintScope.createRef()
                val summaryRef = constraintScope.createRef()
                val buttonRef = constraintScope.createRef()
                val transaction = isTransaction
                val titleText = if (transaction) {
                    // Transactions get the transaction-info title; orders get the reorder dialog
                    // title.
                    stringResource(
                        R.string.page_transaction_info_toolbar_title
                    )
                } else {
                    stringResource(
                        R.string.page_order_reorder_dialog_title
                    )
                }
                val titleColor = ColorTokens.titleText
                val titleStyle = boldTextStyleDefaults(0, 12, titleColor, 18.sp)
                // Stored once; ConstrainTopLambda has no inputs, so it is never replaced.
                val titleBlock = remember { ConstrainTopLambda }
                val modifierCompanion = Modifier
                val titleModifier = with(layoutScope) {
                    modifierCompanion.constrainAs(
                        titleRef,
                        titleBlock
                    )
                }
                val baseScope = layoutScope
                Text(
                    titleText, titleModifier, style = titleStyle
                )
                // Any one of the three keys changing forces a new TitleConstraints.
                val subtitleBlock = remember(titleRef, transaction, summaryRef) {
                    TitleConstraints(titleRef, transaction, summaryRef)
                }
                val subtitleModifier = with(layoutScope) {
                    // The details block receives the current value of isExpandedState as its
                    // isOrderBelongToUser argument, so clicks on the restaurant name act only
                    // while that state is true. The route handler is rebuilt only when the view
                    // model instance changes.
                    modifierCompanion.constrainAs(
                        subtitleRef,
                        subtitleBlock
                    )
                }
                val expandedState: State<Boolean> = isExpandedState
                val subtitleExpanded = expandedState.value
                val handler = dialogHandler
                val routeHandler = remember(handler) { RouteSelectionHandler(handler) }
                orderDetailsSection(
                    subtitleModifier,
                    context,
                    details,
                    subtitleExpanded,
                    isTransaction,
                    transactionType,
                    routeHandler
                )
                val priceFormat = format
                val orderDetails = details
                // The dish list is only shown for orders, not for transactions.
                if (!transaction) {
                    val labelText = stringResource(R.string.page_order_reorder_dishes_title)
                    val labelStyle = boldTextStyleDefaults(0, 12, titleColor, 18.sp)
                    // Remembered per subtitleRef, so the block is rebuilt only when that reference
                    // object changes.
                    val labelBlock = remember(subtitleRef) { DishesLabelConstraints(subtitleRef) }
                    Text(
                        labelText,
                        with(layoutScope) { modifierCompanion.constrainAs(dishesLabelRef, labelBlock) },
                        style = labelStyle
                    )
                    // The list takes at most half of the screen height.
                    val listModifier = modifierCompanion.fillMaxWidth(1.0f).heightIn(
                        max = (LocalConfiguration.current.screenHeightDp * 0.5).toFloat().dp
                    )
                    // Keeps the list between the heading and the summary bar, which also bounds
                    // its height from below.
                    val listBlock = remember(dishesLabelRef, summaryRef) { DividerConstraints(dishesLabelRef, summaryRef) }
                    val listConstrained = with(layoutScope) {
                        listModifier.constrainAs(
                            dishesBodyRef,
                            listBlock
                        )
                    }
                    // The padding applies to the list content, not to its bounds. The first row
                    // starts 16dp down, and the last row ends 16dp above the bottom once the list
                    // is scrolled to the end.
                    val contentPadding = PaddingValues(vertical = 16.dp)
                    // Keyed on the order and the format, so an equal order and format keep the
                    // same builder across compositions.
                    val listBuilder = remember(orderDetails, priceFormat) { DishListBuilder(orderDetails, priceFormat) }
                    LazyColumn(
                        listConstrained,
                        contentPadding = contentPadding,
                        content = listBuilder
                    )
                }
                val summaryBlock = remember { ReorderBarConstraints }
                val summaryModifier =
                    with(layoutScope) { modifierCompanion.constrainAs(summaryRef, summaryBlock) }
                val summaryExpanded = expandedState.value
                val source = returnSource
                val partialAction = remember(handler, source.ordinal) { PartialReorderAction(handler, source) }
                val type = transactionType
                val transactionAction = remember(transaction, type?.ordinal ?: -1, handler, orderDetails) {
                    // The remember keys are the transaction flag, the type's ordinal (-1 when the
                    // type is null), the handler and the order. isRevealedState is not a key, so
                    // the state object captured first stays in use.
                    TransactionSelectAction(
                        isTransaction,
                        transactionType,
                        dialogHandler,
                        details,
                        isRevealedState
                    )
                }
                reorderSummary(
                    summaryModifier,
                    context,
                    details,
                    priceFormat,
                    summaryExpanded,
                    isTransaction,
                    partialAction,
                    transactionAction
                )
                if (showButtonState.value) {
                    // The modifier order matters: the padding wraps the 50dp height, so the button
                    // itself is 50dp tall and takes 82dp of space including padding.
                    val buttonModifier = modifierCompanion.fillMaxWidth(1.0f).padding(16.dp).height(50.dp)
                    val buttonBlock = remember { ConstrainBottomLambda }
                    val buttonConstrained = with(layoutScope) {
                        buttonModifier.constrainAs(
                            buttonRef,
                            buttonBlock
                        )
                    }
                    // Both states are read here, so a change to the image or the title recomposes
                    // this content.
                    val btnImageValue = btnImageState.value
                    val btnTitleValue = btnTitleState.value
                    val paymentAction = onLaunchPayment
                    // A new ActionInvoker is built on each composition, but it reads the ref only
                    // when clicked.
                    Button(onClick = ActionInvoker(paymentAction), modifier = buttonConstrained) {
                        // Coil loads the image from the string in btnImageValue. The icon is
                        // decorative, so it has no content description.
                        AsyncImage(model = btnImageValue, contentDescription = null, modifier = Modifier.size(24.dp))
                        Text(btnTitleValue, Modifier.padding(start = 8.dp))
                    }
                }
                // Report when the layout's helpers changed during this composition.
                if (baseScope.helpersHashCode != helpersHashCode) {
                    // SideEffect runs onHelpersChanged after this composition is applied, and only
                    // in compositions where the hash differs.
                    SideEffect(onHelpersChanged)
                }
        }

        @Suppress("UNCHECKED_CAST")
        override fun invoke(composer: Composer, changed: Int) {
            (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
        }
    }
}

/**
 * Two-column block with labels on the left and values on the right, three rows each: restaurant,
 * date, and address or type. The two columns are laid out independently, so their rows line up
 * only while every text stays on one line.
 */
@Composable
fun orderDetailsSection(
    modifier: Modifier,
    context: Context,
    orderHistoryDetails: OrderHistoryDetails,
    isOrderBelongToUser: Boolean, isBillingHistory: Boolean, transactionType: TransactionType?,
    onRestaurantClicked: (SelectedRoute?, OrderHistoryDetails) -> Unit
) {
    // For orders, the route is mapped from deliveryMethod. Billing rows skip the mapping and use
    // null, so the delivery checks below fall through.
    val selectedRoute = if (isBillingHistory) null else SelectedRoute.fromValue(orderHistoryDetails.deliveryMethod)

    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column {
            Text(
                text = stringResource(R.string.page_order_reorder_restaurant_title),
                style = boldTextStyle(SecondaryTextColor, 14.sp)
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = stringResource(R.string.page_order_reorder_order_date_title),
                style = boldTextStyle(SecondaryTextColor, 14.sp)
            )

            Spacer(Modifier.height(4.dp))

            // Label choice: billing shows the order-type title, a delivery route shows the
            // delivery-address title, and anything else, including a null route, shows the
            // pickup-address title.
            Text(
                text = when {
                    isBillingHistory -> stringResource(R.string.page_transaction_info_order_type_title)
                    selectedRoute?.isDelivery() == true -> stringResource(R.string.page_order_reorder_order_delivery_address_title)
                    else -> stringResource(R.string.page_order_reorder_order_pickup_address_title)
                }, style = boldTextStyle(SecondaryTextColor, 14.sp)
            )
        }

        Spacer(Modifier.width(8.dp))

        Column {
            // Billing names are drawn in the secondary color and order names in the brand color.
            Text(
                text = orderHistoryDetails.resName,
                style = regularTextStyle(if (isBillingHistory) SecondaryTextColor else BrandColor, 14.sp),
                modifier = Modifier
                    .automationTag("reorderRestaurantNameTag")
                    .clickableItem {
                        // The click is ignored when isOrderBelongToUser is false. Otherwise the
                        // route, which may be null, goes to the handler together with the order.
                        if (isOrderBelongToUser) onRestaurantClicked(selectedRoute, orderHistoryDetails)
                    }
            )

            Spacer(Modifier.height(4.dp))

            // An empty orderDate shows empty text. Billing dates go through formatTimestamp and
            // order dates through formatOrderDate.
            Text(
                text = if (orderHistoryDetails.orderDate.isNotEmpty()) {
                    if (isBillingHistory) orderHistoryDetails.orderDate.formatTimestamp()
                    else formatOrderDate(orderHistoryDetails.orderDate)
                } else "", style = regularTextStyle(SecondaryTextColor, 14.sp)
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = if (isBillingHistory) {
                    // Billing value: the transaction type's name resource. A null type or a null
                    // resource id gives empty text.
                    val resId = transactionType?.let { TransactionType.getNameResource(it) }
                    resId?.let { context.getString(it) } ?: ""
                } else {
                    // For orders, a delivery route shows the delivery address; every other case, a
                    // null route included, shows the restaurant address.
                    if (selectedRoute?.isDelivery() == true) orderHistoryDetails.orderAddress else orderHistoryDetails.restaurantAddress
                }, style = regularTextStyle(SecondaryTextColor, 14.sp)
            )
        }
    }
}

/**
 * One dish row: a 24dp circular count badge, the name filling the remaining width on one line with
 * an ellipsis, then the price. Unavailable dishes get the name struck through and the price
 * replaced by the unavailable label on the error background. Example: with the dialog's pattern, a
 * dish with count 2 and price 3.456 shows a badge with 2 and the prefix followed by 3.46.
 */
@Composable
fun dishItem(orderHistoryDish: OrderHistoryDish, format: DecimalFormat) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .automationTag("reorderDishItemTag"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .background(CountBadgeColor, CircleShape)
                .size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = orderHistoryDish.dishCount.toString(), style = regularTextStyle(PrimaryTextColor, 14.sp))
        }
        // weight(1f) gives the name all the width left after the badge and the price, so a long
        // name is cut off with an ellipsis instead of pushing the price out.
        Text(
            text = orderHistoryDish.dishName,
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            textDecoration = if (orderHistoryDish.dishUnavailable) TextDecoration.LineThrough else null,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = boldTextStyle(PrimaryTextColor, 14.sp)
        )
        Text(
            text = if (orderHistoryDish.dishUnavailable) stringResource(R.string.partial_order_unavailable_item) else format.format(orderHistoryDish.dishPriceDecimal),
            modifier = if (orderHistoryDish.dishUnavailable) {
                // Only vertical padding is added, so the label's background sits flush with the
                // text at its sides.
                Modifier
                    .background(ErrorBackgroundColor, RoundedCornerShape(4.dp))
                    .padding(vertical = 6.dp)
            } else Modifier,
            style = if (orderHistoryDish.dishUnavailable) boldTextStyle(ErrorTextColor, 14.sp) else regularTextStyle(PrimaryTextColor, 14.sp),
        )
    }
}

/**
 * Summary bar: a total row, an optional review button and, for orders only, the reorder button.
 * accentColor only colors the review button's border.
 */
@Composable
fun reorderSummary(
    modifier: Modifier,
    context: Context, orderHistoryDetails: OrderHistoryDetails, format: DecimalFormat,
    isOrderBelongToUser: Boolean, isBillingHistory: Boolean,
    onReorderClicked: (OrderHistoryDetails) -> Unit, onReviewOrderButtonClicked: () -> Unit
) {
    val accentColor = if (isBillingHistory) BrandColor else DisabledColor

    Column(modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.page_order_reorder_summary),
                modifier = Modifier.weight(1f),
                style = regularTextStyle(SecondaryTextColor, 14.sp)
            )
            // A billing total below zero shows the canceled text instead of a price: -20 shows
            // canceled, while 0 shows the formatted zero. Orders always show the formatted price,
            // negative ones included.
            Text(
                text = if (isBillingHistory) {
                    if (orderHistoryDetails.orderPrice < 0) {
                        context.getString(R.string.page_billing_report_transaction_canceled)
                    } else {
                        format.format(orderHistoryDetails.orderPrice)
                    }
                } else {
                    format.format(orderHistoryDetails.orderPrice)
                },
                style = regularTextStyle(SecondaryTextColor, 14.sp)
            )
        }

        // The review button appears only when the order allows a review to be added. For billing
        // it is filled with the brand color and white text; otherwise it is transparent with
        // brand-colored text.
        if (orderHistoryDetails.isEnableInsertReview) {
            OutlinedButton(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                onClick = onReviewOrderButtonClicked,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isBillingHistory) BrandColor else Color.Transparent,
                    contentColor = if (isBillingHistory) Color.White else BrandColor
                ),
                border = BorderStroke(1.dp, accentColor)
            ) {
                Text(text = stringResource(R.string.page_rate_order_review_title_submitted_successfully))
            }
            Spacer(Modifier.height(16.dp))
        }

        // The reorder button exists only outside billing history and is enabled only when
        // isOrderBelongToUser is true. ButtonColors takes container, content, disabled container
        // and disabled content in that order, so a disabled button shows DisabledColor with
        // half-transparent white text.
        if (!isBillingHistory) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .automationTag("reorderButtonTag"),
                onClick = { onReorderClicked(orderHistoryDetails) },
                colors = ButtonColors(BrandColor, Color.White, DisabledColor, Color.White.copy(alpha = 0.5f)),
                enabled = isOrderBelongToUser
            ) {
                Text(text = stringResource(R.string.page_order_reorder_summary))
            }
        }
    }
}

/**
 * Bottom sheet for reordering a past order or viewing a transaction. It tracks the screen, keeps
 * local state for the sheet, collects the view model's reorder state once for its lifetime, and
 * shows either the review sheet or ReorderSheetNew inside a ModalBottomSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReorderDialog(
    reorderViewModel: ReorderViewModel = koinViewModel(),
    orderHistoryDetails: OrderHistoryDetails,
    isExperimentEnabled: Boolean = false,
    transactionType: TransactionType? = null,
    maxItemUnitsNumber: Int? = null,
    partialReorderResponse: ReorderResponse? = null,
    isPartialReorderFullScreenEnabled: Boolean = false,
    partialReorderSource: PartialReorderSource? = PartialReorderSource.ORDER_HISTORY,
    onDismissRequest: () -> Unit,
    onReorderButtonClick: (() -> Unit)? = null,
) {
    // Screen tracking: with the experiment on, the transaction page is tracked; with it off and
    // full screen off, the reorder screen is tracked; with it off and full screen on, nothing is
    // tracked.
    if (isExperimentEnabled) {
        TrackScreen(FirebaseScreenId.TRANSACTION_PAGE.id, null)
    } else if (!isPartialReorderFullScreenEnabled) {
        TrackScreen(FirebaseScreenId.REORDER.id, null)
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    val isLoading = remember { mutableStateOf(true) }
    // Starts true only for the ORDER_HISTORY source. Any other source, or null, starts false, so
    // the sheet body waits for a reorder response. None of these remember calls has keys, so later
    // changes to the parameters do not reset them.
    val isReorderEnabled = remember { mutableStateOf(partialReorderSource == PartialReorderSource.ORDER_HISTORY) }
    val showReview = remember { mutableStateOf(false) }
    val isFullScreenEnabled = remember { mutableStateOf(isPartialReorderFullScreenEnabled) }
    val reorderResponse = remember { mutableStateOf(partialReorderResponse) }
    // In the transaction flow the review refers to the transaction id instead of the order id
    val orderReviewArgs = remember(orderHistoryDetails) {
        // The type falls back to the DELIVERY type when transactionType is null. With the
        // experiment on, the id is maxItemUnitsNumber, or 0 when it is null; otherwise it is
        // orderId. The last argument is maxItemUnitsNumber as text: 5 gives 5 and null gives empty
        // text.
        mutableStateOf(
            OrderReviewArgs(
                orderHistoryDetails.resName,
                orderHistoryDetails.resId,
                transactionType?.type ?: TransactionType.DELIVERY.type,
                if (isExperimentEnabled) maxItemUnitsNumber ?: 0 else orderHistoryDetails.orderId,
                orderHistoryDetails.reviewId,
                orderHistoryDetails.reviewRank,
                orderHistoryDetails.reviewText,
                orderHistoryDetails.isEnableInsertReview,
                (maxItemUnitsNumber ?: "").toString()
            )
        )
    }
    val showReorderStatus = remember { mutableStateOf(false) }
    val reorderStatus = remember { mutableStateOf("") }
    val updatedOrder = remember { mutableStateOf("") }
    // Starts as a no-op. A successful reorder state replaces it with dismissReorder, so closing
    // the sheet before any success only calls onDismissRequest.
    val onSheetClosed = remember { mutableStateOf<() -> Unit>({}) }
    // Rebuilt on each composition. The pattern keeps at most two fraction digits and drops
    // trailing zeros: 12.5 formats as the prefix plus 12.5, and 7.0 as the prefix plus 7.
    val format = DecimalFormat("\u20aa#.##")
    // skipPartiallyExpanded makes the sheet move straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on Unit, so collection starts once when the dialog enters composition and is never
    // restarted. Its callbacks keep the values captured at that time, such as orderHistoryDetails
    // and partialReorderSource.
    LaunchedEffect(Unit) {
        // A failure shows its message, or the default failed text when the message is empty. A
        // success arms onSheetClosed and passes the response to partialReOrderAction, whose update
        // callback clears isLoading.
        reorderViewModel.reorderState.collectWithLifecycle(lifecycle) { state ->
            if (!onIdle(state = state, doOnFail = { message ->
                    reorderStatus.value = message.ifEmpty {
                        context.getString(R.string.page_order_reorder_status_failed)
                    }
                    showReorderStatus.value = true
                }, doOnSuccess = { response ->
                    onSheetClosed.value = { reorderViewModel.dismissReorder() }
                    partialReOrderAction(
                        response,
                        context,
                        reorderResponse,
                        updatedOrder,
                        orderHistoryDetails,
                        isFullScreenEnabled,
                        update = { isLoading.value = false },
                        partialReorderSource
                    )
                })
            ) {
                // isLoading turns true whenever onIdle returns false for a state.
                isLoading.value = true
            }
        }
    }

    // Dismissing the sheet by swipe or an outside tap calls onDismissRequest first, then tells the
    // view model to dismiss the reorder.
    ModalBottomSheet(
        onDismissRequest = {
            onDismissRequest()
            reorderViewModel.dismissReorder()
        },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // A response passed in through partialReorderResponse fills the sheet straight away.
        // Otherwise the sheet stays empty until one of these states is set.
        // The review button swaps the sheet's body for the rate-order sheet of this order.
        if (showReview.value) app.rate.ui.ReviewOrderBottomSheet(source = ReviewSource.ORDER_HISTORY.sourceName, horizontalPadding = 16.dp, orderReviewArgs = orderReviewArgs.value,
            onSubmit = { showReview.value = false }, onDismiss = { showReview.value = false }, onClose = { showReview.value = false })
        else if (isReorderEnabled.value || reorderResponse.value != null) {
            // partialReOrderAction receives isFullScreenEnabled, and the sheet reads its current
            // value on each composition.
            ReorderSheetNew(
                partialReorderManager = reorderViewModel,
                order = orderHistoryDetails,
                reorderButtonClick = onReorderButtonClick,
                isExperimentEnabled = isExperimentEnabled,
                transactionType = transactionType,
                isFullScreenEnabled = isFullScreenEnabled.value,
                onReviewClicked = { showReview.value = true },
            ) {
                // The sheet's close callback dismisses the dialog, then runs whatever
                // onSheetClosed holds at that moment.
                onDismissRequest()
                onSheetClosed.value()
            }
        }
    }
}

/**
 * Confirmation dialog shown after a review is submitted. Both button callbacks dismiss it, and it
 * cannot be closed by back press or by tapping outside.
 */
@Composable
fun ReviewSubmittedDialog(onDismissRequest: () -> Unit) {
    val dismissButtonText = stringResource(R.string.page_transfer_balance_to_credit_done_button_text)
    val title = stringResource(R.string.page_rate_order_review_title_submitted_successfully)
    val info = stringResource(R.string.page_rate_order_review_submitted_successfully)
    NotificationsDisabledDialog(
        { onDismissRequest() },
        { onDismissRequest() },
        title,
        info,
        dismissButtonText,
        "",
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}
