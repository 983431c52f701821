package app.reorder.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.e1_2
import app.components.ButtonLambda
import app.layout.buildGroup
import app.strings.formatText
import app.text.boldTextStyleDefaults
import app.theme.ButtonStyles
import app.groceries.ui.ColorTokens
import app.util.PixelsToDp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.ui.shared.v1_2
import app.ui.shared.w1_2
import app.lambdas.yj_2
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import v2.u1_2
import v2.v0_2
import v2.w0_2
import v2.x0_2
import v2.y0_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import billing.formatBillingDate
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import dates.formatOrderDate
import dialogs.InfoDialog
import org.koin.androidx.compose.koinViewModel
import semantics.automationTag
import theme.BrandColor
import theme.CountBadgeColor
import theme.DisabledColor
import theme.ErrorBackgroundColor
import theme.ErrorTextColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import ui.TrackScreen
import ui.boldTextStyle
import ui.clickableItem
import ui.regularTextStyle

/**
 * Content lambdas and callbacks of the reorder dialog.
 */
object ReorderComponents {

    /**
     * Reads element on every call, so whatever onLaunchPayment holds when the button is pressed
     * runs, not the value it held when the button was composed.
     */
    class ActionInvoker(
        val function0: Ref.ObjectRef<() -> Unit>
    ) : () -> Unit {
        override fun invoke() {
            this.function0.element.invoke()
        }
    }

    /**
     * Constraint block for the subtitle. It is rebuilt whenever titleRef, the transaction flag or
     * summaryRef changes, so a stale flag is never kept.
     */
    class TitleConstraints(
        val titleRef: c4.d_2,
        val isTransactionFlag: Boolean,
        val summaryRef: c4.d_2
    ) : (c4.c_2) -> Unit {
        override fun invoke(constrainAs: c4.c_2) {
            val top: c4.e_2 = constrainAs.e
            val titleBottom: c4.f_2.a_2 = titleRef.f
            val margin = 16f
            c4.v_2.a(top, titleBottom, margin, 4)
            // Transactions have no dish list, so the subtitle is also bound to the summary bar.
            if (isTransactionFlag) {
                c4.v_2.a(constrainAs.g, summaryRef.d, margin, 4)
            }
        }
    }

    /**
     * Cached per dialogHandler instance; a new handler produces a new forwarder on the next
     * composition.
     */
    class RouteSelectionHandler(val dialogHandler: ReorderDialogHandler) : (OrderHistoryDetails, SelectedRoute) -> Unit {
        override fun invoke(orderHistoryDetails: OrderHistoryDetails, selectedRoute: SelectedRoute) {
            this.dialogHandler.onRouteSelected(orderHistoryDetails, selectedRoute)
        }
    }

    /**
     * Places the dishes label 24 below the subtitle; the second call uses zero margin.
     */
    class DishesLabelConstraints(
        val subtitleRef: c4.d_2
    ) : (c4.c_2) -> Unit {
        override fun invoke(constrainAs: c4.c_2) {
            c4.v_2.a(
                constrainAs.e,
                subtitleRef.f,
                24f,
                4
            )
            c4.c0_2.b(
                constrainAs.d,
                constrainAs.c.c,
                0.0f,
                6
            )
        }
    }

    /**
     * Used for the dish list body, bounded by the dishes label on one side and the summary bar on
     * the other, both with zero margin.
     */
    class DividerConstraints(
        val labelRef: c4.d_2,
        val summaryRef: c4.d_2
    ) : (c4.c_2) -> Unit {
        override fun invoke(constrainAs: c4.c_2) {
            c4.v_2.a(constrainAs.e, labelRef.f, 0.0f, 6)
            c4.v_2.a(constrainAs.g, summaryRef.d, 0.0f, 6)
        }
    }

    /**
     * The item count is always the current dishList size, so an empty list yields zero items. Keys
     * come from DishIndexLookup, which returns null for every index.
     */
    class DishListBuilder(
        val details: OrderHistoryDetails,
        val format: DecimalFormat
    ) : (i0.j0_2) -> Unit {
        override fun invoke(lazyListScope: i0.j0_2) {
            val orderDetails = this.details
            val dishes = orderDetails.dishList
            val size = dishes.size
            val keyLookup = DishIndexLookup(dishes)
            val itemContent = DishItemContent2(dishes, this.format, orderDetails)
            lazyListScope.f(
                size,
                null,
                keyLookup,
                q1.j_2(
                    true,
                    2039820996,
                    itemContent
                )
            )
        }
    }

    /**
     * Stateless object, so it is stored once on first composition and never rebuilt.
     */
    object ReorderBarConstraints : (c4.c_2) -> Unit {
        override fun invoke(constrainAs: c4.c_2) {
            c4.v_2.a(
                constrainAs.g,
                constrainAs.c.f,
                0.0f,
                6
            )
        }
    }

    /**
     * The three flags are fixed; only the handler and returnSource vary, and those are what the
     * caller compares before rebuilding.
     */
    class PartialReorderAction(
        val dialogHandler: ReorderDialogHandler,
        val returnSource: PartialReorderSource
    ) : (OrderHistoryDetails) -> Unit {
        override fun invoke(orderHistoryDetails: OrderHistoryDetails) {
            this.dialogHandler.onPartialReorder(
                orderHistoryDetails,
                returnSource,
                false,
                false,
                true
            )
        }
    }

    /**
     * The handler is told only for a transaction with a non-null type. isRevealedState is set to
     * true in every case, including orders and a null type.
     */
    class TransactionSelectAction(
        val isTransaction: Boolean,
        val transactionType: TransactionType?,
        val dialogHandler: ReorderDialogHandler,
        val details: OrderHistoryDetails,
        val isRevealedState: MutableState<Boolean>
    ) : () -> Unit {
        override fun invoke() {
            if (this.isTransaction) {
                val transactionType = this.transactionType
                if (transactionType != null) {
                    val resName = details.resName
                    dialogHandler.onTransactionSelected(resName, transactionType)
                }
            }
            isRevealedState.value = true
        }
    }

    class LayoutMeasurePolicy(
        val remeasureState: MutableState<*>,
        val helper: c4.y_2,
        val state: c4.o_2,
        val contentState: MutableState<*>
    ) : w0_2 {
        /**
         * A fresh associations map is filled during measuring and handed to ApplyConstraintsBlock,
         * so placement sees exactly what this pass produced.
         */
        override fun i(measureScope: y0_2, list: List<v0_2>, j: Long): x0_2 {
            val associations = LinkedHashMap<Any?, Any?>()
            // Read for snapshot observation so a change triggers a new measure pass.
            this.remeasureState.value
            val layoutDirection: w3.r_2 = measureScope.layoutDirection
            // Example: a result of (400 shl 32) or 200 gives width 400 and height 200.
            val sizeResult = this.helper.f(j, layoutDirection, this.state, list, associations)
            // Read for the same observation purpose as remeasureState; OrderReorderContent writes
            // it on every composition.
            this.contentState.value
            // Width and height are packed into the upper and lower 32 bits.
            return y0_2.G1(
                measureScope,
                (sizeResult shr 32).toInt(),
                (sizeResult and 4294967295L).toInt(),
                ApplyConstraintsBlock(this.helper, list, associations)
            )
        }

        /**
         * Placement must use the same measurables list and map as the measure call that created
         * it.
         */
        class ApplyConstraintsBlock(
            val helper: c4.y_2,
            val list: List<v0_2>,
            val associations: LinkedHashMap<Any?, Any?>
        ) : (u1_2.a_2) -> Unit {
            override fun invoke(placementScope: u1_2.a_2) {
                val measurables = this.list
                val map = this.associations
                this.helper.e(
                    placementScope,
                    measurables,
                    map
                )
            }
        }
    }

    /**
     * Flipping the value changes what the measure policy reads, whatever its previous value was.
     */
    class ToggleExpandAction(
        val remeasureState: MutableState<Boolean>,
        val state: c4.o_2
    ) : () -> Unit {
        override fun invoke() {
            remeasureState.value = !remeasureState.value
            state.d = true
        }
    }

    class SemanticsMeasurerBlock(
        val helper: c4.y_2
    ) : (f3.m0_2) -> Unit {
        override fun invoke(receiver: f3.m0_2) {
            c4.b0_2.a(receiver, helper)
        }
    }

    /**
     * Body of the reorder dialog. It arranges title, subtitle, dish list, summary bar and an
     * optional payment button inside one constraint layout.
     */
    class OrderReorderContent(
        val contentState: MutableState<Unit>,
        val state: c4.k,
        val onHelpersChanged: () -> Unit,
        val isTransaction: Boolean,
        val context: Context,
        val details: OrderHistoryDetails,
        val transactionType: TransactionType?,
        val dialogHandler: ReorderDialogHandler,
        val format: DecimalFormat,
        val returnSource: PartialReorderSource,
        val isExpandedState: MutableState<Boolean>,
        val isRevealedState: MutableState<Boolean>,
        val showButtonState: MutableState<Boolean>,
        val btnImageState: MutableState<String>,
        val btnTitleState: MutableState<String>,
        val onLaunchPayment: Ref.ObjectRef<() -> Unit>
    ) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // When this condition holds, nothing below runs, including the contentState write and
            // the helpers check.
            if ((changed and 3) == 2 && composer.k()) {
                composer.H()
            } else {
                // Written on every composition so the measure policy, which reads contentState,
                // observes it.
                contentState.value = Unit
                val layoutScope = state
                // Captured before any child is built, so the comparison at the end detects changes
                // made during this composition.
                val helpersHashCode = layoutScope.b
                val constraintScope =
                    buildGroup(layoutScope, composer, -653333344).state
                // All six references are taken on every composition in the same order. The dish
                // and button references exist even when those parts are not shown.
                val titleRef = constraintScope.c()
                val subtitleRef = constraintScope.c()
                val dishesLabelRef = constraintScope.c()
                val dishesBodyRef = constraintScope.c()
                val summaryRef = constraintScope.c()
                val buttonRef = constraintScope.c()
                val transaction = isTransaction
                val titleText = if (transaction) {
                    formatText(
                        composer,
                        256020222,
                        R.string.page_transaction_info_toolbar_title,
                        composer
                    )
                } else {
                    formatText(
                        composer,
                        256023312,
                        R.string.page_order_reorder_dialog_title,
                        composer
                    )
                }
                val titleColor = ColorTokens.titleText
                val titleStyle = boldTextStyleDefaults(0, 12, titleColor, w3.u_2.d(18))
                // Stored only when the slot read equals empty; ConstrainTopLambda has no inputs,
                // so it is never replaced.
                var titleBlock = composer.B()
                val empty = Composer.a_2.a
                if (titleBlock === empty) {
                    titleBlock = ConstrainTopLambda
                    composer.u(titleBlock)
                }
                val modifierCompanion = x1.j_2.a_2.a
                val titleModifier = c4.k.b(
                    modifierCompanion,
                    titleRef,
                    titleBlock as (c4.c_2) -> Unit
                )
                val baseScope: c4.f_2 = layoutScope
                yj_2.b(
                    titleText, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 131068
                )
                // Any one of the three checks reporting true forces a new TitleConstraints.
                val subtitleChanged =
                    composer.O(titleRef) or composer.c(transaction) or composer.O(summaryRef)
                var subtitleBlock = composer.B()
                if (subtitleChanged || subtitleBlock === empty) {
                    subtitleBlock = TitleConstraints(titleRef, transaction, summaryRef)
                    composer.u(subtitleBlock)
                }
                val subtitleModifier = c4.k.b(
                    modifierCompanion,
                    subtitleRef,
                    subtitleBlock as (c4.c_2) -> Unit
                )
                val expandedState: State<Boolean> = isExpandedState
                val subtitleExpanded = expandedState.value
                val handler = dialogHandler
                val handlerChanged = composer.D(handler)
                var routeHandler = composer.B()
                if (handlerChanged || routeHandler === empty) {
                    routeHandler = RouteSelectionHandler(handler)
                    composer.u(routeHandler)
                }
                Subtitle(
                    subtitleModifier,
                    context,
                    details,
                    subtitleExpanded,
                    isTransaction,
                    transactionType,
                    routeHandler as (OrderHistoryDetails, SelectedRoute) -> Unit,
                    composer,
                    0
                )
                val priceFormat = format
                val orderDetails = details
                // The dish list is only shown for orders, not for transactions.
                if (!transaction) {
                    // Each branch pairs one composer.P with one composer.J under its own key,
                    // keeping the group structure balanced whichever branch runs.
                    composer.P(-651764342)
                    val labelText = d3.g_2.c(composer, R.string.page_order_reorder_dishes_title)
                    val labelStyle = boldTextStyleDefaults(0, 12, titleColor, w3.u_2.d(18))
                    val labelChanged = composer.O(subtitleRef)
                    var labelBlock = composer.B()
                    if (labelChanged || labelBlock === empty) {
                        labelBlock = DishesLabelConstraints(subtitleRef)
                        composer.u(labelBlock)
                    }
                    yj_2.b(
                        labelText,
                        c4.k.b(modifierCompanion, dishesLabelRef, labelBlock as (c4.c_2) -> Unit),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 0, 0, 131068
                    )
                    // The list takes at most half of the screen height.
                    val listModifier = p3_2.g(
                        p3_2.d(modifierCompanion, 1.0f),
                        0.0f,
                        (PixelsToDp.toDp(PixelsToDp.displayMetrics().heightPixels) * 0.5).toFloat(),
                        1
                    )
                    // Rebuilt when either neighbouring reference changes, since DividerConstraints
                    // holds both.
                    val listChanged = composer.O(dishesLabelRef) or composer.O(summaryRef)
                    var listBlock = composer.B()
                    if (listChanged || listBlock === empty) {
                        listBlock = DividerConstraints(dishesLabelRef, summaryRef)
                        composer.u(listBlock)
                    }
                    val listConstrained = c4.k.b(
                        listModifier,
                        dishesBodyRef,
                        listBlock as (c4.c_2) -> Unit
                    )
                    val contentPadding = u2_2.a(0.0f, 16f, 1)
                    // DishListBuilder captures details and format, so a change to either must
                    // produce a new builder.
                    val builderChanged = composer.D(orderDetails) or composer.D(priceFormat)
                    var listBuilder = composer.B()
                    if (builderChanged || listBuilder === empty) {
                        listBuilder = DishListBuilder(orderDetails, priceFormat)
                        composer.u(listBuilder)
                    }
                    i0.e_2.a(
                        listConstrained,
                        null,
                        contentPadding,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listBuilder as (i0.j0_2) -> Unit,
                        composer,
                        384,
                        506
                    )
                    composer.J()
                } else {
                    composer.P(-650047035)
                    composer.J()
                }
                var summaryBlock = composer.B()
                // Stateless object, stored once like the title block.
                if (summaryBlock === empty) {
                    summaryBlock = ReorderBarConstraints
                    composer.u(summaryBlock)
                }
                val summaryModifier =
                    c4.k.b(modifierCompanion, summaryRef, summaryBlock as (c4.c_2) -> Unit)
                val summaryExpanded = expandedState.value
                val reorderChanged = composer.D(handler)
                val source = returnSource
                // The source is compared by ordinal rather than by reference.
                val partialChanged = reorderChanged or composer.e(source.ordinal)
                var partialComposable = composer.B()
                if (partialChanged || partialComposable === empty) {
                    partialComposable = PartialReorderAction(handler, source)
                    composer.u(partialComposable)
                }
                val partialAction = partialComposable as (OrderHistoryDetails) -> Unit
                val transactionFlagChanged = composer.c(transaction)
                val type = transactionType
                val transactionChanged = transactionFlagChanged or
                    // A null type maps to -1, which no enum ordinal equals, so a change between
                    // null and a real type is detected.
                    composer.e(type?.ordinal ?: -1) or
                    composer.D(handler) or
                    composer.D(orderDetails)
                var transactionComposable = composer.B()
                if (transactionChanged || transactionComposable === empty) {
                    transactionComposable = TransactionSelectAction(
                        isTransaction,
                        transactionType,
                        dialogHandler,
                        details,
                        isRevealedState
                    )
                    composer.u(transactionComposable)
                }
                SummaryBar(
                    summaryModifier,
                    context,
                    details,
                    priceFormat,
                    summaryExpanded,
                    isTransaction,
                    partialAction,
                    transactionComposable as () -> Unit,
                    composer,
                    0
                )
                // buttonRef is allocated even when this is false, so references stay the same
                // whether the button is shown or not.
                if (showButtonState.value) {
                    composer.P(-648949945)
                    // Full width with 16 padding and a height of 50.
                    val buttonModifier = p3_2.b(
                        v1_2.a(u2_2.f(p3_2.d(modifierCompanion, 1.0f), 16f), w1_2.Min),
                        0.0f,
                        50f,
                        1
                    )
                    var buttonBlock = composer.B()
                    if (buttonBlock === empty) {
                        buttonBlock = ConstrainBottomLambda
                        composer.u(buttonBlock)
                    }
                    val buttonConstrained = c4.k.b(
                        buttonModifier,
                        buttonRef,
                        buttonBlock as (c4.c_2) -> Unit
                    )
                    val btnImageValue = btnImageState.value
                    val duration = b1.j6_2.Short
                    val btnTitleValue = btnTitleState.value
                    val paymentAction = onLaunchPayment
                    // ActionInvoker wraps the ObjectRef itself, so a later reassignment of
                    // onLaunchPayment.element takes effect without recomposition.
                    ButtonLambda.Content(
                        ButtonStyles.create(btnImageValue, btnTitleValue, ActionInvoker(paymentAction)),
                        buttonConstrained,
                        composer,
                        0
                    )
                    composer.J()
                } else {
                    composer.P(-648099739)
                    composer.J()
                }
                composer.J()
                // Report when the layout's helpers changed during this composition.
                if (baseScope.b != helpersHashCode) {
                    val effectMarker: b1_2 = e1_2.a
                    composer.r(onHelpersChanged)
                }
            }
        }
    }
}

@Composable
fun orderDetailsSection(
    modifier: Modifier,
    context: Context,
    orderHistoryDetails: OrderHistoryDetails,
    isOrderBelongToUser: Boolean, isBillingHistory: Boolean, transactionType: TransactionType?,
    onRestaurantClicked: (SelectedRoute?, OrderHistoryDetails) -> Unit
) {
    // Billing history rows have no delivery route. A null route fails the isDelivery() == true
    // checks below, so it reads as pickup.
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
            Text(
                text = orderHistoryDetails.resName,
                style = regularTextStyle(if (isBillingHistory) SecondaryTextColor else BrandColor, 14.sp),
                modifier = Modifier
                    .automationTag("reorderRestaurantNameTag")
                    .clickableItem {
                        // The name is always tappable, but taps on someone else's order are
                        // ignored.
                        if (isOrderBelongToUser) onRestaurantClicked(selectedRoute, orderHistoryDetails)
                    }
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = if (orderHistoryDetails.orderDate.isNotEmpty()) {
                    if (isBillingHistory) formatBillingDate(orderHistoryDetails.orderDate)
                    else formatOrderDate(orderHistoryDetails.orderDate)
                } else "", style = regularTextStyle(SecondaryTextColor, 14.sp)
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = if (isBillingHistory) {
                    val resId = transactionType?.let { TransactionType.getNameResource(it) }
                    // Shows empty text when there is no transaction type or it maps to no
                    // resource.
                    resId?.let { context.getString(it) } ?: ""
                } else {
                    if (selectedRoute?.isDelivery() == true) orderHistoryDetails.orderAddress else orderHistoryDetails.restaurantAddress
                }, style = regularTextStyle(SecondaryTextColor, 14.sp)
            )
        }
    }
}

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
        // An unavailable dish shows a highlighted label instead of its price, and its name above
        // is struck through.
        Text(
            text = if (orderHistoryDish.dishUnavailable) stringResource(R.string.partial_order_unavailable_item) else format.format(orderHistoryDish.dishPriceDecimal),
            modifier = if (orderHistoryDish.dishUnavailable) {
                Modifier
                    .background(ErrorBackgroundColor, RoundedCornerShape(4.dp))
                    .padding(vertical = 6.dp)
            } else Modifier,
            style = if (orderHistoryDish.dishUnavailable) boldTextStyle(ErrorTextColor, 14.sp) else regularTextStyle(PrimaryTextColor, 14.sp),
        )
    }
}

@Composable
fun reorderSummary(
    modifier: Modifier,
    context: Context, orderHistoryDetails: OrderHistoryDetails, format: DecimalFormat,
    isOrderBelongToUser: Boolean, isBillingHistory: Boolean,
    onReorderClicked: (OrderHistoryDetails) -> Unit, onReviewOrderButtonClicked: () -> Unit
) {
    // Used only for the review button border.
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
            Text(
                text = if (isBillingHistory) {
                    // In billing history a negative price means the transaction was canceled, so
                    // the label replaces the amount. Outside billing history a negative price is
                    // still formatted.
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

        // The review button is shown only when the order allows inserting a review.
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

        // Reorder is offered only outside billing history. It is shown but disabled for orders
        // that are not the user's.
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
    // The experiment flow is tracked as the transaction page. The full-screen partial reorder flow
    // is not tracked here at all.
    if (isExperimentEnabled) {
        TrackScreen(FirebaseScreenId.TRANSACTION_PAGE.id, null)
    } else if (!isPartialReorderFullScreenEnabled) {
        TrackScreen(FirebaseScreenId.REORDER.id, null)
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    val isLoading = remember { mutableStateOf(true) }
    val isReorderEnabled = remember { mutableStateOf(false) }
    val isFullScreenEnabled = remember { mutableStateOf(isPartialReorderFullScreenEnabled) }
    val reorderResponse = remember { mutableStateOf(partialReorderResponse) }
    // In the transaction flow the review refers to the transaction id instead of the order id
    val orderReviewArgs = remember(orderHistoryDetails) {
        mutableStateOf(
            OrderReviewArgs(
                orderHistoryDetails.resName,
                orderHistoryDetails.resId,
                transactionType?.name ?: TransactionType.DELIVERY.type,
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
    var onSheetClosed: () -> Unit = remember { {} }
    // Allows at most two fraction digits and drops trailing zeros after the prefix, so 12.50
    // formats as 12.5 and 30.00 as 30.
    val format = DecimalFormat("\u20aa#.##")
    // Skipping the partial state makes the sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Runs once while the dialog is in composition, and collection follows the lifecycle. A
    // failure with an empty message falls back to the generic failure text. When onIdle returns
    // false, loading is switched back on.
    LaunchedEffect(Unit) {
        reorderViewModel.reorderState.collectWithLifecycle(lifecycle) { state ->
            if (!onIdle(state = state, doOnFail = { message ->
                    reorderStatus.value = message.ifEmpty {
                        context.getString(R.string.page_order_reorder_status_failed)
                    }
                    showReorderStatus.value = true
                }, doOnSuccess = { response ->
                    onSheetClosed = { reorderViewModel.cancelReorder() }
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
                isLoading.value = true
            }
        }
    }

    // Dismissing the sheet also cancels the reorder in the view model, so a pending request does
    // not outlive the dialog.
    ModalBottomSheet(
        onDismissRequest = {
            onDismissRequest()
            reorderViewModel.cancelReorder()
        },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // A response passed in through partialReorderResponse fills the sheet straight away.
        // Otherwise the sheet stays empty until one of these states is set.
        if (isReorderEnabled.value || reorderResponse.value != null) {
            ReorderSheetNew(
                partialReorderManager = reorderViewModel.partialReorder,
                order = orderHistoryDetails,
                reorderButtonClick = onReorderButtonClick,
                isExperimentEnabled = isExperimentEnabled,
                transactionType = transactionType,
                isFullScreenEnabled = isFullScreenEnabled.value,
            ) {
                onDismissRequest()
                onSheetClosed()
            }
        }
    }
}

@Composable
fun ReviewSubmittedDialog(onDismissRequest: () -> Unit) {
    val dismissButtonText = stringResource(R.string.page_transfer_balance_to_credit_done_button_text)
    val title = stringResource(R.string.page_rate_order_review_title_submitted_successfully)
    val info = stringResource(R.string.page_rate_order_review_submitted_successfully)
    // Both callbacks just dismiss. With back press and outside taps disabled, the dialog's own
    // button is the only way to close it.
    InfoDialog(
        { onDismissRequest() },
        { onDismissRequest() },
        title,
        info,
        dismissButtonText,
        "",
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}
