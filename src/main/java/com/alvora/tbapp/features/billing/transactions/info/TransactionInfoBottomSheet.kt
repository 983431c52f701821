/*
 * Shows one billing transaction in a bottom sheet and lets the user rate its order. The
 * transaction comes from navigation arguments and is handed to an activity-scoped review view
 * model in onCreate, before the view starts observing that model's review body. The text fields
 * are filled once in onViewCreated, while the rate button's text and enabled state follow the
 * review data as it arrives. Clicking the button logs an analytics event and navigates to the
 * order review screen with the same transaction.
 */
package com.alvora.tbapp.features.billing.transactions.info

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.BottomSheetTrasnactionInfoBinding
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import com.alvora.tbapp.features.revieworder.model.ReviewSource
import java.text.DecimalFormat
import listeners.ViewClickListener
import app.extensions.navigate
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import review.OrderReviewViewModel
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import transactioninfo.OrderReviewDirection
import transactioninfo.TransactionArgs

class TransactionInfoBottomSheet :
    BaseBottomSheetFragment(R.layout.bottom_sheet_trasnaction_info) {

    /**
     * Scoped to the activity, so the review state set here is shared with other screens in that
     * activity that use this view model.
     */
    private val viewModel: OrderReviewViewModel by activityViewModel()
    private val binding: BottomSheetTrasnactionInfoBinding by viewBinding(
        BottomSheetTrasnactionInfoBinding::bind,
    )
    private val args: TransactionArgs by navArgs()
    /**
     * Read on first use in onCreate, then reused for the binding, the observer and the click
     * handler.
     */
    private val transaction by lazy {
        args.transaction
    }

    /**
     * Adds a literal ₪ prefix and keeps at most two decimals with no trailing zeros, e.g. 42.5
     * gives "₪42.5" and 42.0 gives "₪42".
     */
    private val moneyFormatter = DecimalFormat("₪#.##")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated subscribes to reviewBody, so the observed data concerns
        // this transaction.
        viewModel.setArgs(OrderReviewArgs(transaction))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            requireActivity(),
            FirebaseScreenId.TRANSACTION_PAGE.id,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(transaction) {
            binding.apply {
                transactionInfoBottomSheetRestaurantName.text = resName
                transactionInfoBottomSheetOrderDate.text = createDisplayDate()
                val transactionTypeString =
                    getString(TransactionType.getNameResource(transactionType))
                transactionInfoBottomSheetOrderType.text = transactionTypeString
                // A negative amount is shown as the canceled label instead of a formatted number.
                transactionInfoBottomSheetOrderTotal.text =
                    if (transactionAmount < 0)
                        getString(R.string.page_billing_report_transaction_canceled)
                    else
                        moneyFormatter.format(transactionAmount)
            }
        }

        // Updates the rate-order button once the review of this transaction's order is known
        viewModel.reviewBody().observe(viewLifecycleOwner) {
            // Review data whose transactionId differs from this order's id leaves the button
            // untouched.
            if (it.transactionId == transaction.orderId) {
                binding.transactionInfoBottomSheetRateOrder.apply {
                    // A reviewId of 0 means no review exists yet, so the button offers to add one
                    // and is disabled when adding is blocked. Otherwise it offers an update, or
                    // only viewing when editing is blocked.
                    if (it.reviewId == 0) {
                        setText(R.string.page_order_reorder_add_rate_order)
                        if (transaction.addReviewDisabled) isEnabled = false
                    } else {
                        setText(R.string.page_order_reorder_update_rate_order)
                        if (transaction.editReviewDisabled)
                            setText(R.string.page_order_reorder_show_rate_order)
                    }

                }
            }
        }


        binding.transactionInfoBottomSheetRateOrder.setOnClickListener(object : ViewClickListener() {
            override fun onViewClicked(v: View) {
                // Logs the restaurant name and transaction type before navigating.
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent(
                        FirebaseEventName.HAS_CLICKED_ON_RATE_ORDER_IN_BILLING_REPORT.eventName,
                        mapOf(
                            FirebaseAppParams.RESTAURANT_NAME.param to transaction.resName,
                            FirebaseAppParams.TRANSACTION_TYPE.param to transaction.transactionType.type
                        ),
                        TrackerType.FIREBASE_TRACKER_TYPE
                    )
                )
                // Passes the transaction together with the transaction-report source name, which
                // labels where the review screen was opened from.
                navigate(
                    OrderReviewDirection(OrderReviewArgs(transaction), ReviewSource.TRANSACTION_REPORT.sourceName),
                    this@TransactionInfoBottomSheet
                )
            }
        })
    }


}
