/*
 * Shows the billing report as Compose content and handles its callbacks, turning clicks into
 * navigation and analytics. The view model is resolved against the hosting activity's store, so
 * its state outlives this fragment. onCreate starts a refresh and sets the loading flag from the
 * launching intent before any view exists. onViewCreated then hands the view model and this
 * fragment, as ReportCallbacks, to the content. Transaction and active-order clicks become
 * OrderData for the transaction info screen, bar code orders go to voucher info instead, and the
 * shared selected tab index is reset to 0 when the fragment is destroyed.
 */
package com.alvora.tbapp.features.billing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.savedstate.getKoinScope
import app.billing.report2.ReportCallbacks
import app.billing.report2.selectedTabIndex
import app.billing.ui.BillingFragmentContent
import app.billing.ui.BillingToTransactionInfoAction
import app.billing.ui.BillingToVoucherInfoAction
import app.extensions.navigate
import app.extensions.navigateFragmentSafely
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import billing.viewmodel.BillingViewModel
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentBillingBinding
import com.alvora.tbapp.features.billing.models.OrderAction
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.billing.models.Review
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.billing.models.UserActiveOrder
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.viewmodel.resolveViewModel
import fragment.BaseFragment

internal class BillingFragment : BaseFragment(R.layout.fragment_billing), ReportCallbacks {

    // View model shared with the hosting activity
    @OptIn(org.koin.core.annotation.KoinInternalApi::class) private val viewModel: BillingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // requireActivity throws if the fragment is not attached, so the first access must come no
        // earlier than onCreate, where it first happens. With LazyThreadSafetyMode.NONE that first
        // access is unsynchronized, so it has to stay on one thread.
        val owner = requireActivity()
        resolveViewModel(
            BillingViewModel::class,
            owner.viewModelStore,
            extras = owner.defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    private val binding by viewBinding(BillingBindingFactory())

    /**
     * True only when the launching intent carries is_from_res_list set to true; a missing
     * activity, intent, extras or key all give false.
     */
    private var fromResList: Boolean = false

    /**
     * Bar code orders open voucher info with the raw transaction; every other transaction is
     * translated into OrderData for the transaction info screen.
     */
    override fun onTransactionClick(transaction: Transaction) {
        if (transaction.isBarCodeOrder) {
            navigate(
                action = BillingToVoucherInfoAction(transaction),
                fragment = this
            )
        } else {
            // The review is enabled unless both addReviewDisabled and editReviewDisabled are true;
            // with only one of them set, enabled stays true.
            val orderData = OrderData(
                orderId = transaction.orderId,
                restaurantId = transaction.resId,
                restaurantName = transaction.resName,
                transactionType = transaction.transactionType,
                actionState = when {
                    // A positive reviewId means a review exists: it can be edited unless editing
                    // is disabled, in which case it is only shown. Without one, e.g. reviewId 0
                    // and addReviewDisabled false, the action is ADD_REVIEW, and NONE if adding is
                    // disabled.
                    transaction.reviewId > 0 -> {
                        if (transaction.editReviewDisabled) OrderAction.SHOW_REVIEW else OrderAction.EDIT_REVIEW
                    }

                    else -> {
                        if (transaction.addReviewDisabled) OrderAction.NONE else OrderAction.ADD_REVIEW
                    }
                },
                review = Review(
                    id = transaction.reviewId,
                    date = transaction.reviewDate,
                    rank = transaction.reviewsRank,
                    text = transaction.reviewText,
                    enabled = !transaction.addReviewDisabled || !transaction.editReviewDisabled
                )

            )
            navigate(
                action = BillingToTransactionInfoAction(orderData),
                fragment = this
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromResList = activity?.intent?.extras?.getBoolean("is_from_res_list", false)
            ?: false
        // Because it runs in onCreate, this refresh happens once per fragment instance, not each
        // time the view is recreated.
        viewModel.refresh()
        viewModel.setLoading(fromResList)
    }

    override fun onDestroy() {
        // selectedTabIndex is top-level state that lives outside this fragment, so it is reset
        // here so that the next instance starts from index 0.
        selectedTabIndex.value = 0
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen records another screen view for
        // the transaction report page.
        AnalyticsDispatcher.show(
            activity = requireActivity(),
            screenId = FirebaseScreenId.TRANSACTION_REPORT_PAGE.id
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this fragment as billingReportCallBacks routes the content's clicks and dismiss
        // back into the overrides in this class.
        binding.transactionReportComposeView.setContent {
            BillingFragmentContent(billingReportCallBacks = this@BillingFragment, viewModel = viewModel)
        }
    }

    /**
     * Leaving the report opens the credit management graph, with is_from_report set to true in its
     * arguments.
     */
    override fun onDismiss() {
        navigateFragmentSafely(
            to = R.id.alvora_credit_manage_nav_graph,
            args = Bundle().apply { putBoolean("is_from_report", true) }
        )
    }

    override fun onOrderClick(order: UserActiveOrder) {
        // A deliveryMethod of "1" maps to DELIVERY and any other value to PICKUP. Cancellation is
        // offered only when isCancellationEnabled is true, and no review is attached.
        OrderData(
            orderId = order.orderId,
            restaurantId = order.restaurantId,
            restaurantName = order.restaurantName,
            transactionType = if (order.deliveryMethod == "1") TransactionType.DELIVERY else TransactionType.PICKUP,
            actionState = if (order.isCancellationEnabled) {
                OrderAction.CANCEL
            } else OrderAction.NONE,
            review = null
        ).apply {
            // Inside apply, this is the OrderData, so the fragment has to be named explicitly as
            // this@BillingFragment.
            navigate(
                action = BillingToTransactionInfoAction(this),
                fragment = this@BillingFragment
            )
        }
    }

    override fun onTransactionSelected(transaction: Transaction) {
        // Reports only to Firebase, carrying the restaurant name and the transaction type string;
        // nothing is navigated here.
        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = FirebaseEventName.HAS_CLICKED_ON_TRANSACTION_IN_BILLING_REPORT.eventName,
                properties = mapOf(
                    FirebaseAppParams.RESTAURANT_NAME.param to transaction.resName,
                    FirebaseAppParams.TRANSACTION_TYPE.param to transaction.transactionType.type
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Binds to the view the fragment has already inflated. requireView throws if it is called
     * before the view exists or after it is destroyed.
     */
    class BillingBindingFactory : (Fragment) -> FragmentBillingBinding {
        override fun invoke(fragment: Fragment): FragmentBillingBinding {
            return FragmentBillingBinding.bind(fragment.requireView())
        }
    }
}
