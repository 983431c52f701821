/*
 * Picks one of three sheet bodies from the states. When reorderEnabledState is true it shows the
 * review-order sheet with ORDER_HISTORY as the source. Otherwise, when reorderStatusState is true,
 * it shows the partial reorder sheet, fed by the data, count, flag, title and message states.
 * Otherwise it lays out the reorder content through a measurer, a constraint set and a measure
 * policy. Each callback or layout object comes from composer.B() and is rebuilt, then passed to
 * composer.u, only on a sentinel match or when its listed checks are true. Every branch matches
 * each composer.P call with a composer.J call.
 */
package app.reorder.ui

import android.content.Context
import androidx.compose.foundation.lazy.layout.b2_2
import androidx.compose.runtime.a5_2
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.i2_2
import androidx.compose.runtime.r_2
import app.compose.lambdas.MultiActionLambda
import app.home.ListOrEmptyLambda
import app.home.NullableValueLambda
import app.rate.ui.ReviewOrderBottomSheetComposeKt
import app.ui.modifiers.ClickableKt
import app.util.screen.ScreenMetrics
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import com.alvora.tbapp.features.revieworder.model.ReviewSource
import app.ui.shared.c0_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.lambdas.oc_2
import app.lambdas.pc_2
import java.text.DecimalFormat
import kotlin.jvm.internal.p0_2
import v2.k0_2
import v2.w0_2
import platformview.w1_2

/**
 * The eight e2_2 states are untyped and are read through casts below. Each must hold the cast type
 * (Boolean, OrderReviewArgs, ReorderResponse? or String), or a ClassCastException is thrown.
 * reorderSourceState and onReorderRequested are never invoked here; they are only captured by
 * callback objects.
 */
class ReorderBottomSheetContent(
    val reorderSourceState: () -> Unit,
    val reorderSource: PartialReorderSource,
    val bottomSheetViewModel: ReorderViewModel,
    val orderDetails: OrderHistoryDetails,
    val onReorderRequested: () -> Unit,
    val reorderEnabledState: e2_2<*>,
    val reorderAllowedState: e2_2<*>,
    val reorderStatusState: e2_2<*>,
    val reorderDataState: e2_2<*>,
    val reorderCountState: e2_2<*>,
    val reorderFlagState: e2_2<*>,
    val reorderTitleState: e2_2<*>,
    val reorderMessageState: e2_2<*>,
    val lazyListState: p0_2,
    val isFullScreen: Boolean,
    val context: Context,
    val transactionType: TransactionType,
    val priceFormat: DecimalFormat
) : (c0_2, r_2, Int) -> Unit {
    
override fun invoke(
    sheet: c0_2,
    composer: r_2,
    changed: Int
) {
    // composer.t gets bit 1 of changed and whether the bits under 17 differ from 16. changed = 16
    // gives 16 & 17 = 16, which is false; changed = 0 or 17 gives true.
    if (composer.t(
            changed and 1,
            (changed and 17) != 16
        )
    ) {
        // The value 16f is shared by all three branches: it goes to both sheet calls and twice
        // into the third branch's modifier chain.
        val left = 16f
        // Each composer.B() result below is compared with this value. On a match, or when a listed
        // check is true, a new object is built and passed to composer.u.
        val emptyValue = r_2.a_2.a
        // The branches are tried in order, so when both reorderEnabledState and reorderStatusState
        // are true only the review sheet is shown.
        if (reorderEnabledState.value as Boolean) {
            composer.P(1378419174)
            val sourceName = ReviewSource.ORDER_HISTORY.getSourceName()
            val orderData = reorderAllowedState.value as OrderReviewArgs
            var onIsInflightChanged = composer.B()
            // This value captures only reorderEnabledState and is rebuilt only on a sentinel
            // match; onError follows the same rule.
            if (onIsInflightChanged == emptyValue) {
                onIsInflightChanged = ListOrEmptyLambda(
                    reorderEnabledState,
                    1
                )
                composer.u(onIsInflightChanged)
            }
            val dismissAction = reorderSourceState
            val dismissChanged = composer.O(dismissAction)
            var onProceed = composer.B()
            // onProceed also captures the dismiss lambda, so a true result from
            // composer.O(dismissAction) rebuilds it with the current reorderSourceState.
            if (dismissChanged || onProceed == emptyValue) {
                onProceed = MultiActionLambda(
                    1,
                    dismissAction,
                    reorderEnabledState
                )
                composer.u(onProceed)
            }
            var onError = composer.B()
            if (onError == emptyValue) {
                onError = NullableValueLambda(
                    reorderEnabledState,
                    1
                )
                composer.u(onError)
            }
            // The three callbacks are cast to () -> Unit, so the objects built above must
            // implement that function type or the cast throws.
            ReviewOrderBottomSheetComposeKt.ReviewOrderBottomSheet(
                null,
                false,
                sourceName,
                left,
                orderData,
                onIsInflightChanged as () -> Unit,
                onProceed as () -> Unit,
                onError as () -> Unit,
                composer,
                12782976,
                3
            )
            composer.J()
        } else {
            if (reorderStatusState.value as Boolean) {
                composer.P(1379062114)
                // Only reorderDataState is read as nullable. The count, flag, title and message
                // states must hold non-null values.
                val reorderData = reorderDataState.value as ReorderResponse?
                val reorderSuccess = reorderCountState.value as Boolean
                val showPayment = reorderFlagState.value as Boolean
                val title = reorderTitleState.value as String
                val message = reorderMessageState.value as String
                val listState = b2_2(
                    lazyListState,
                    1
                )
                // Kotlin's Boolean or does not short-circuit, so all three composer checks run on
                // every pass. PartialReorderAction is rebuilt if any of them is true.
                val submitChanged = composer.D(bottomSheetViewModel) or
                    composer.D(orderDetails) or
                    composer.e(reorderSource.ordinal)
                var submitReorderResponse = composer.B()
                if (submitChanged || submitReorderResponse == emptyValue) {
                    submitReorderResponse = PartialReorderAction(
                        bottomSheetViewModel,
                        orderDetails,
                        reorderSource
                    )
                    composer.u(submitReorderResponse)
                }
                val requestAction = onReorderRequested
                val requestChanged = composer.O(requestAction)
                var showFullSheet = composer.B()
                if (requestChanged || showFullSheet == emptyValue) {
                    showFullSheet = oc_2(
                        requestAction,
                        1
                    )
                    composer.u(showFullSheet)
                }
                // closeReorder also captures reorderStatusState, but only the view model and the
                // source ordinal are checked before it is rebuilt.
                val closeChanged = composer.D(bottomSheetViewModel) or
                    composer.e(reorderSource.ordinal)
                var closeReorder = composer.B()
                if (closeChanged || closeReorder == emptyValue) {
                    closeReorder = pc_2(
                        bottomSheetViewModel,
                        reorderSource,
                        reorderStatusState
                    )
                    composer.u(closeReorder)
                }
                PartialReorderSheet.partialReorderSheet(
                    reorderData,
                    reorderSuccess,
                    showPayment,
                    title,
                    message,
                    listState,
                    left,
                    reorderSource,
                    submitReorderResponse as () -> Unit,
                    showFullSheet as () -> Unit,
                    closeReorder as () -> Unit,
                    composer,
                    1572864
                )
                composer.J()
            } else {
                // The third branch's modifier passes left to u2_2.j and u2_2.h, then gives p3_2.g
                // 85% of the screen height in dp, so a pxToDp result of 800 becomes 680f. The
                // result is tagged "reorderBottomSheetTag".
                composer.P(1380382559)
                
                // Sheet content is limited to 85% of the screen height
                val modifier = ClickableKt.testTag(
                    p3_2.g(
                        u2_2.h(
                            u2_2.j(
                                x1.j_2.a_2.a,
                                0f,
                                0f,
                                0f,
                                left,
                                7
                            ),
                            left,
                            0f,
                            2
                        ),
                        0f,
                        (ScreenMetrics.pxToDp(
                            ScreenMetrics.displayMetrics().heightPixels
                        ) * 0.85).toFloat(),
                        1
                    ),
                    "reorderBottomSheetTag"
                )
                
                // Together with the branch's first composer.P, these two P calls are matched by
                // this J and the two J calls at the end of the branch.
                composer.P(-1003410150)
                composer.P(212064437)
                composer.J()
                val density = composer.Q(w1_2.h_4) as w3.c_2
                var measurerValue = composer.B()
                // Only the sentinel is checked here, so density is not compared again once the
                // measurer exists.
                if (measurerValue == emptyValue) {
                    measurerValue = c4.y_2(density)
                    composer.u(measurerValue)
                }
                val measurer = measurerValue as c4.y_2
                // constraintSet must exist before constraintState, which is built from it. The
                // same instance also goes to the content lambda.
                var constraintSetValue = composer.B()
                if (constraintSetValue == emptyValue) {
                    constraintSetValue = c4.k()
                    composer.u(constraintSetValue)
                }
                val constraintSet = constraintSetValue as c4.k
                var collapsedState = composer.B()
                if (collapsedState == emptyValue) {
                    // isCollapsed starts as a5_2.g(false) and is shared by the measure policy and
                    // the toggle action. componentPositions, built next, is shared by the policy
                    // and the content lambda.
                    collapsedState = a5_2.g(false)
                    composer.u(collapsedState)
                }
                val isCollapsed = collapsedState as e2_2<*>
                var constraintStateValue = composer.B()
                if (constraintStateValue == emptyValue) {
                    constraintStateValue = c4.o_2(constraintSet)
                    composer.u(constraintStateValue)
                }
                val constraintState = constraintStateValue as c4.o_2
                var componentPositionsValue = composer.B()
                if (componentPositionsValue == emptyValue) {
                    componentPositionsValue = a5_2.f(
                        Unit,
                        i2_2.a
                    )
                    composer.u(componentPositionsValue)
                }
                val componentPositions = componentPositionsValue as e2_2<*>
                
                // The policy is rebuilt when either the measurer check or composer.e(257) is true;
                // both checks run on every pass.
                val policyChanged = composer.D(measurer) or composer.e(257)
                var layoutAction = composer.B()
                if (policyChanged || layoutAction == emptyValue) {
                    layoutAction = ReorderComponents.LayoutMeasurePolicy(
                        componentPositions,
                        measurer,
                        constraintState,
                        isCollapsed
                    )
                    composer.u(layoutAction)
                }
                val measurePolicy = layoutAction as w0_2
                
                var toggleAction = composer.B()
                if (toggleAction == emptyValue) {
                    toggleAction = ReorderComponents.ToggleExpandAction(
                        isCollapsed,
                        constraintState
                    )
                    composer.u(toggleAction)
                }
                val toggleExpand = toggleAction as () -> Unit
                
                val measurerChanged = composer.D(measurer)
                var applyConstraints = composer.B()
                // applyConstraints depends only on the measurer and is cast to (Any?) -> Unit
                // before it goes to f3.v_2.b.
                if (measurerChanged || applyConstraints == emptyValue) {
                    applyConstraints = ReorderComponents.ApplyConstraintsBlock(measurer)
                    composer.u(applyConstraints)
                }
                
                // k0_2.a receives the wrapped modifier, the content lambda keyed 1200550679 and
                // the measure policy. The content lambda shares componentPositions, constraintSet
                // and toggleExpand with the layout objects above.
                k0_2.a(
                    f3.v_2.b(
                        modifier,
                        false,
                        applyConstraints as (Any?) -> Unit
                    ),
                    q1.k.b(
                        1200550679,
                        ReorderComponents.OrderReorderContent(
                            componentPositions,
                            constraintSet,
                            toggleExpand,
                            isFullScreen,
                            context,
                            orderDetails,
                            transactionType,
                            bottomSheetViewModel,
                            priceFormat,
                            reorderSource,
                            reorderCountState,
                            reorderEnabledState,
                            reorderFlagState,
                            reorderMessageState,
                            reorderTitleState,
                            lazyListState
                        ),
                        composer
                    ),
                    measurePolicy,
                    composer,
                    48
                )
                composer.J()
                composer.J()
            }
        }
    } else {
        composer.H()
    }
}
}
