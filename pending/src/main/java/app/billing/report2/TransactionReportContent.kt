/*
 * Composable content for the billing report, drawn inside an outer box shaped by the incoming
 * padding values. When isLoading is true it shows ReportBottomSheetLayout.ReportContent;
 * otherwise, once reportState holds data, it lays out the money card report, the credit section,
 * the transactions report, the active orders and the payment report in order inside an inner node.
 * After that the transaction details dialog, the date picker and the empty-state block may follow,
 * each gated by its own MutableState flag, and then the element driven by isEnabled. All state
 * comes in through the constructor as MutableState fields shared with the caller, and the
 * callbacks handed to child composables are action objects built over those same states.
 */
package app.billing.report2

import androidx.compose.ui.graphics.Color
import app.compose.lambdas.e3_2
import app.compose.lambdas.t1_2
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2
import app.billing.report.ActiveOrdersSection
import app.billing.report.BillingReportContent
import app.billing.report.MoneyCardReportComponents
import app.billing.report.AlvoraCreditSection
import app.billing.report.TransactionsReport
import app.calendar.ui.DatePickerDialog
import app.groceries.ui.ColorTokens
import disk.cache.CallbackAdapter
import unnamed.ComposeSubcompositionUtils
import payments.report.PaymentReport
import app.payments.split.DeliveryDateTime
import app.reorder.ui.ReorderComponents
import app.activation.ActivateMoneyCardAction
import app.draggable.o4_2
import billing.BillingReportUiState
import billing.viewmodel.BillingViewModelBase
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.billing.ui.models.MoneyCardReportUi
import ralvolor.boldTextStyleDefaults
import sdk.init.a2_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import app.ui.shared.x2_2
import app.lambdas.yj_2
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only constructor values; invoke reads the MutableState fields each time it runs, so which
 * sections appear depends on their current values, not on anything kept in this instance.
 */
class TransactionReportContent(
    val backgroundBrush: e1.t_2,
    val viewModel: BillingViewModelBase,
    val isLoading: MutableState<Boolean>,
    val reportState: MutableState<BillingReportUiState?>,
    val selectedTab: MutableState<Int>,
    val callbacks: ReportCallbacks,
    val context: Context,
    val scope: CoroutineScope,
    val bottomSheetState: o4_2,
    val reportsUi: MutableState<List<MoneyCardReportUi>>,
    val reportUi: MutableState<MoneyCardReportUi?>,
    val bottomSheetItems: MutableState<Any?>,
    val sheetItems: MutableState<List<Any?>>,
    val selectedTransaction: MutableState<Transaction?>,
    val showTransactionDetails: MutableState<Boolean>,
    val showOrderSheet: MutableState<Boolean>,
    val dialogData: MutableState<DeliveryDateTime>,
    val showEmptyState: MutableState<Boolean>,
    val isEnabled: MutableState<Boolean>
) : Function3<x2_2, androidx.compose.runtime.r_2, Int, Unit> {
    override fun invoke(
        paddingValues: x2_2,
        composer: androidx.compose.runtime.r_2,
        flag: Int
    ) {
        var intValue = flag
        // If neither bit of mask 6 is set, 4 or 2 is added depending on composer.O(paddingValues),
        // as in the surface content.
        if ((intValue and 6) == 0) {
            intValue = intValue or if (composer.O(paddingValues)) 4 else 2
        }
        // Example: flag = 0 with O false gives intValue = 2, and (2 and 19) is 2, not 18, so true
        // is passed; flag = 18 is left unchanged, and (18 and 19) is 18, so false is passed.
        if (composer.t(intValue and 1, (intValue and 19) != 18)) {
            // This base value is reused below to start the outer node chain, the inner empty-state
            // node and the alignment call for the final element.
            val instanceBoxed = x1.j_2.a_2.a
            val instanceBoxed2 =
                u2_2.j(
                    e1.o_2.a(instanceBoxed, backgroundBrush),
                    0.0f,
                    0.0f,
                    0.0f,
                    paddingValues.a(),
                    7
                )
            val enterAlways = x1.d_2.a_2.a
            val instanceBoxed3 = g0.n_2.d(enterAlways, false)
            // cCn, instanceT and instanceA are computed before the node calls and are then passed
            // with the keys g, e_4 and d_4 in the s5_2 calls that follow.
            val cCn = composer.n().hashCode()
            val instanceT = composer.q()
            val instanceA = x1.i_2.c(composer, instanceBoxed2)
            val instanceB3 = x2.g_2.a_2.b_4
            // Emits the outer box node that hosts the report and the refresh indicator
            if (composer.l() == null) {
                // When composer.l() returns null, t_2.c() is called and a NullPointerException is
                // thrown, so nothing after this check runs.
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            // composer.h() picks between w(instanceB3) and s(); the same l, G, h and w-or-s
            // sequence repeats for every node this method opens.
            composer.G()
            if (composer.h()) {
                composer.w(instanceB3)
            } else {
                composer.s()
            }
            // The s5_2 calls pair each computed value with a key from x2.g_2.a_2 in the order f_4,
            // e_4, g, h, d_4, and the nested nodes below reuse these same keys.
            val instanceC = x2.g_2.a_2.f_4
            s5_2.c(composer, instanceBoxed3, instanceC)
            val instanceC2 = x2.g_2.a_2.e_4
            s5_2.c(composer, instanceT, instanceC2)
            val instanceA2 = x2.g_2.a_2.g
            s5_2.a(composer, cCn, instanceA2)
            val instanceH = x2.g_2.a_2.h
            s5_2.b(composer, instanceH)
            val instanceC3 = x2.g_2.a_2.d_4
            s5_2.c(composer, instanceA, instanceC3)
            val vValue = isLoading.value
            val invoke = a2_2.a
            val instance = viewModel
            val stateState = selectedTransaction
            val sharedMutableContentState2 = showTransactionDetails
            // Every composer.B result below is compared to this value by identity; a match forces
            // the matching action object to be built and passed to composer.u.
            val sharedRestartGroupState2 = androidx.compose.runtime.r_2.a_2.a
            // Each arm opens with composer.P under its own key and ends with composer.J, and the
            // overlays further down are evaluated whichever arm runs.
            if (vValue) {
                composer.P(531501036)
                // intValue and 14 keeps only the bits worth 2, 4 and 8, so for example 22 is
                // forwarded as 6.
                ReportBottomSheetLayout.ReportContent(paddingValues, composer, intValue and 14)
                composer.J()
            } else {
                composer.P(531721539)
                val instanceF = p3_2.c
                val instanceBoxed4 = a0.p_2.b(instanceF, ColorTokens.reportBackground, invoke)
                val instanceBoxed5 = u2_2.j(
                    instanceBoxed4,
                    0.0f,
                    paddingValues.d(),
                    0.0f,
                    0.0f,
                    13
                )
                val exposureInternalTracker = e3_2.a(0, composer, 1)
                val position = e3_2.c(
                    instanceBoxed5,
                    exposureInternalTracker,
                    false,
                    14
                )
                val instanceA3 = g0.z_2.a(
                    g0.e_2.c,
                    x1.d_2.a_2.m,
                    composer,
                    0
                )
                val cCn2 = composer.n().hashCode()
                val instanceT2 = composer.q()
                val instanceA4 = x1.i_2.c(
                    composer,
                    position
                )
                if (composer.l() == null) {
                    kotlin.jvm.internal.t_2.c()
                    throw NullPointerException()
                }
                composer.G()
                if (composer.h()) {
                    composer.w(instanceB3)
                } else {
                    composer.s()
                }
                s5_2.c(composer, instanceA3, instanceC)
                s5_2.c(composer, instanceT2, instanceC2)
                // For this node, setCompositeKeyHash takes the place of the separate s5_2.a and
                // s5_2.b calls used for the outer box, receiving the hash together with the g and
                // h keys.
                ComposeSubcompositionUtils.setCompositeKeyHash(
                    cCn2,
                    composer,
                    instanceA2,
                    composer,
                    instanceH
                )
                s5_2.c(composer, instanceA4, instanceC3)
                val vValue3 = reportState.value
                // With no report state, only an empty P/J pair is made and nothing else is called
                // before this node's composer.v.
                if (vValue3 == null) {
                    composer.P(-1959637391)
                    composer.J()
                } else {
                    val list = vValue3.userActiveOrders
                    val list2 = vValue3.moneycardReports
                    composer.P(-1959637390)
                    val removeAt = list2.isEmpty()
                    val sharedFloatState = selectedTab
                    // The money card report needs a non-empty moneycardReports list, tab 0 and
                    // non-null reportSettings; on tab 1, for example, the empty arm runs even when
                    // reports exist.
                    if (!removeAt && sharedFloatState.value == 0) {
                        composer.P(1738233771)
                        val reportSettings = vValue3.reportSettings
                        if (reportSettings == null) {
                            composer.P(-1949327946)
                            composer.J()
                        } else {
                            composer.P(-1949327945)
                            val vValue4 = reportsUi.value
                            val remeasureManager = reportUi.value
                            // On Booleans, or evaluates both sides, so composer.D runs for both
                            // scope and bottomSheetState on every pass; a true from either, or a
                            // match with sharedRestartGroupState2, builds a new
                            // ReportDownloadAction.
                            val invoke2 = composer.D(scope) or composer.D(bottomSheetState)
                            var k = composer.B()
                            if (invoke2 || k === sharedRestartGroupState2) {
                                k = ReportDownloadAction(
                                    scope,
                                    bottomSheetState,
                                    bottomSheetItems,
                                    reportUi,
                                    reportsUi,
                                    sheetItems
                                )
                                composer.u(k)
                            }
                            MoneyCardReportComponents.MoneyCardReport(
                                context,
                                vValue4,
                                remeasureManager,
                                reportSettings,
                                k as () -> Unit,
                                composer,
                                0
                            )
                            composer.J()
                        }
                        composer.J()
                    } else {
                        composer.P(-1948191206)
                        composer.J()
                    }
                    // The credit section shows only on tab 0 with a non-null monthlyReport, but
                    // unlike the money card report it does not require moneycardReports to be
                    // non-empty.
                    val invoke3 = sharedFloatState.value
                    val instance3 = callbacks
                    if (invoke3 == 0) {
                        composer.P(1738274513)
                        val monthlyReport = vValue3.monthlyReport
                        if (monthlyReport == null) {
                            composer.P(-1948064944)
                            composer.J()
                        } else {
                            composer.P(-1948064943)
                            val creditBalanceComposableLambda = monthlyReport.monthlyBalance
                            // The result is true when at least one money card report has a
                            // non-null, enabled alvoraCreditConversion; on an empty list any()
                            // returns false.
                            val firstFrameNeeded = list2.any { report ->
                                val alvoraCreditConversion = report.alvoraCreditConversion
                                alvoraCreditConversion != null && alvoraCreditConversion.isEnabled
                            }
                            val invoke4 = composer.D(instance) or composer.D(instance3)
                            var ll = composer.B()
                            if (invoke4 || ll === sharedRestartGroupState2) {
                                ll = AlvoraCreditActions(instance, instance3)
                                composer.u(ll)
                            }
                            AlvoraCreditSection.CreditSection(
                                creditBalanceComposableLambda,
                                firstFrameNeeded,
                                ll as () -> Unit,
                                composer,
                                0
                            )
                            composer.J()
                        }
                        composer.J()
                    } else {
                        composer.P(-1947503750)
                        composer.J()
                    }
                    // Drawn on every tab whenever reportState is non-null.
                    TransactionsReport(
                        vValue3.transactionReport,
                        composer,
                        0
                    )
                    // Shown only on tab 0 with at least one active order; selectedTab is read
                    // again here rather than reusing invoke3.
                    if (selectedTab.value == 0 && !list.isEmpty()) {
                        composer.P(-1947212040)
                        ActiveOrdersSection.ActiveOrderList(
                            list,
                            instance3,
                            composer,
                            0
                        )
                        composer.J()
                    } else {
                        composer.P(-1946964102)
                        composer.J()
                    }
                    // A null bottomSheetItems value passes through this nullable cast as null.
                    val remeasureManager = bottomSheetItems.value as PaymentReport?
                    val vValue4 = sheetItems.value
                    // Uses the same rebuild rule as the download action, this time producing a
                    // ReportShareAction over the same six values.
                    val z5 = composer.D(scope) or composer.D(bottomSheetState)
                    var k2 = composer.B()
                    if (z5 || k2 === sharedRestartGroupState2) {
                        k2 = ReportShareAction(
                            scope,
                            bottomSheetState,
                            bottomSheetItems,
                            reportUi,
                            reportsUi,
                            sheetItems
                        )
                        composer.u(k2)
                    }
                    // This callback is rebuilt only when composer.B matches
                    // sharedRestartGroupState2; no composer.D check is made for the two states it
                    // captures, selectedTransaction and showTransactionDetails.
                    var k3 = composer.B()
                    if (k3 === sharedRestartGroupState2) {
                        k3 = TransactionSelectionCallback(stateState, sharedMutableContentState2)
                        composer.u(k3)
                    }
                    BillingReportContent.renderPaymentReport(
                        context,
                        remeasureManager,
                        vValue4,
                        instance3,
                        k2 as () -> Unit,
                        k3 as (Transaction) -> Unit,
                        composer,
                        196608
                    )
                    composer.J()
                }
                // This composer.v matches the node opened for the report column, and the J that
                // follows ends the P(531721539) arm.
                composer.v()
                composer.J()
            }
            // The details dialog needs both the flag and a selected transaction; with the flag set
            // but no transaction, only an empty P/J pair is made.
            if (showTransactionDetails.value) {
                composer.P(-675448083)
                val transactionValue2 = selectedTransaction.value
                if (transactionValue2 == null) {
                    composer.P(535945908)
                    composer.J()
                } else {
                    composer.P(535945909)
                    // The dialog receives the transaction mapped by mapToOrderHistoryDetails, plus
                    // its type and id as separate arguments.
                    val history = transactionValue2.mapToOrderHistoryDetails()
                    val transactionType = transactionValue2.transactionType
                    val previousPlaceable = transactionValue2.transactionId
                    var previousConstraints = composer.B()
                    if (previousConstraints === sharedRestartGroupState2) {
                        // The callback passed to the dialog is built over showTransactionDetails
                        // and 1, and only when composer.B matches sharedRestartGroupState2.
                        previousConstraints = ActivateMoneyCardAction(showTransactionDetails, 1)
                        composer.u(previousConstraints)
                    }
                    ReorderComponents.reorderDialog(
                        null, history, true,
                        transactionType, previousPlaceable, null, false, null,
                        previousConstraints as () -> Unit, null, composer, 100663680, 737
                    )
                    composer.J()
                }
                composer.J()
            } else {
                composer.P(536405825)
                composer.J()
            }
            // The date picker gets dialogData as its value, a CallbackAdapter over the view model
            // that is rebuilt whenever composer.D(viewModel) is true, and an ActionInvoker over
            // showOrderSheet that is built only on a match with sharedRestartGroupState2.
            if (showOrderSheet.value) {
                composer.P(536459982)
                val stateValue2 = dialogData.value
                val invoke5 = composer.D(instance)
                var invoke6 = composer.B()
                if (invoke5 || invoke6 === sharedRestartGroupState2) {
                    invoke6 = CallbackAdapter(instance, 1)
                    composer.u(invoke6)
                }
                val krc = invoke6 as Function1<Any?, Unit>
                var k3 = composer.B()
                if (k3 === sharedRestartGroupState2) {
                    k3 = ActionInvoker(showOrderSheet)
                    composer.u(k3)
                }
                DatePickerDialog.showDatePicker(
                    stateValue2,
                    krc,
                    k3 as () -> Unit,
                    composer,
                    384
                )
                composer.J()
            } else {
                composer.P(536970273)
                composer.J()
            }
            // The empty-state block nests two nodes: an outer one with a transparent background
            // from p3_2.c, and an inner one holding the ic_search_no_results image, an s3_2.a call
            // with p3_2.e(instanceBoxed, 16), and the empty-state text.
            if (showEmptyState.value) {
                composer.P(537060421)
                val instanceBoxed6 = a0.p_2.b(p3_2.c, Color.Transparent, invoke)
                val instanceBoxed7 = g0.n_2.d(x1.d_2.a_2.e, false)
                val cCn22 = composer.n().hashCode()
                val instanceT3 = composer.q()
                val instanceA5 = x1.i_2.c(
                    composer,
                    instanceBoxed6
                )
                val instanceB = x2.g_2.a_2.b_4
                if (composer.l() == null) {
                    kotlin.jvm.internal.t_2.c()
                    throw NullPointerException()
                }
                composer.G()
                if (composer.h()) {
                    composer.w(instanceB)
                } else {
                    composer.s()
                }
                val instanceC4 = x2.g_2.a_2.f_4
                s5_2.c(composer, instanceBoxed7, instanceC4)
                val instanceC5 = x2.g_2.a_2.e_4
                s5_2.c(composer, instanceT3, instanceC5)
                // The outer empty-state node reuses the hash keys and instanceA2 from the outer
                // box, while its inner node uses setCompositeKeyHash like the report column.
                s5_2.a(composer, cCn22, instanceA2)
                s5_2.b(composer, instanceH)
                s5_2.c(composer, instanceA5, instanceC3)
                val instanceBoxed8 =
                    g0.z_2.a(g0.e_2.c, x1.d_2.a_2.n, composer, 48)
                val cCn3 = composer.n().hashCode()
                val instanceT4 = composer.q()
                val instanceA6 = x1.i_2.c(
                    composer,
                    instanceBoxed
                )
                if (composer.l() == null) {
                    kotlin.jvm.internal.t_2.c()
                    throw NullPointerException()
                }
                composer.G()
                if (composer.h()) {
                    composer.w(instanceB)
                } else {
                    composer.s()
                }
                s5_2.c(composer, instanceBoxed8, instanceC4)
                s5_2.c(composer, instanceT4, instanceC5)
                ComposeSubcompositionUtils.setCompositeKeyHash(
                    cCn3,
                    composer,
                    instanceA2,
                    composer,
                    instanceH
                )
                s5_2.c(composer, instanceA6, instanceC3)
                val instanceA7 = d3.d_2.a(R.drawable.ic_search_no_results, composer, 6)
                t1_2.a(
                    instanceA7, null, null,
                    null, null, 0.0f, null, composer, 56, 124
                )
                s3_2.a(
                    composer,
                    p3_2.e(instanceBoxed, 16)
                )
                val str = d3.g_2.c(composer, R.string.page_billing_report_empty_state_text)
                val instance11 = boldTextStyleDefaults(0, 12, ColorTokens.emptyStateText, w3.u_2.d(16))
                yj_2.b(
                    str, null, 0L, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, 
                    instance11, composer, 0, 0, 131070
                )
                // These two composer.v calls match the two node openings in this block, inner
                // first, and the J then ends the P(537060421) arm.
                composer.v()
                composer.v()
                composer.J()
            } else {
                composer.P(537996993)
                composer.J()
            }
            // Reached on every pass, whether loading or not, as the last call inside the outer box
            // before its composer.v.
            val booleanValue1 = isEnabled.value
            val topAlignment = x1.d_2.a_2.b
            e1.j_2.b(
                booleanValue1,
                backgroundBrush,
                g0.t_2.a.i(
                    instanceBoxed,
                    topAlignment
                ), 0L, 0L, composer, 64
            )
            composer.v()
        } else {
            // Taken when composer.t returns false; none of the body runs and only composer.H is
            // called.
            composer.H()
        }
    }
}
