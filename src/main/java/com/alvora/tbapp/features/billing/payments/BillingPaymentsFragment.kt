/*
 * Lists the monthly payment entries of a billing summary in a recycler and shows their formatted
 * total. The adapter is created once per fragment instance, attached to each new recycler and
 * detached when the view is destroyed, so it outlives view recreation. Two streams from the
 * activity-scoped view model feed the screen: an Empty payments state clears the adapter, and each
 * non-null summary replaces the adapter's items and the total text.
 */
package com.alvora.tbapp.features.billing.payments

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R
import diff.ListDiffCallback
import com.alvora.tbapp.databinding.BillingPaymentsBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import flows.FlowObserver as PaymentStateCollector
import billing.viewmodel.PaymentsState
import adapters.PaymentsAdapter
import billing.viewmodel.BillingViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import base.BaseBindingFragment
import java.text.DecimalFormat

class BillingPaymentsFragment : BaseBindingFragment(R.layout.fragment_billing_payments) {

    // Every view of the layout must be present, otherwise binding fails with the missing id.
    private val binding by viewBinding(
        { fragment: Fragment ->
            val root = fragment.requireView()
            // The five ids are checked in turn, and missingId tracks the current one so the
            // exception names the first absent view. Only the recycler and the total value view go
            // into the binding.
            var missingId = R.id.billing_payments_fragment_divider
            if (ViewBindings.findChildViewById<View>(root, missingId) != null) {
                missingId = R.id.billing_payments_fragment_payments_recycler
                val paymentsRecycler = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                if (paymentsRecycler != null) {
                    missingId = R.id.billing_payments_fragment_title
                    if (ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) != null) {
                        missingId = R.id.billing_payments_fragment_total_title
                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) != null) {
                            missingId = R.id.billing_payments_fragment_total_value
                            val totalValue = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                            if (totalValue != null) {
                                root as ConstraintLayout
                                return@viewBinding BillingPaymentsBinding(paymentsRecycler, totalValue)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        },
        emptyVbCallback()
    )

    // Shared with the hosting activity.
    private val viewModel: BillingViewModel by activityViewModel()

    /**
     * Set in onCreate, so it must not be read before that callback.
     */
    private lateinit var paymentsAdapter: PaymentsAdapter

    private val balanceFormat = DecimalFormat("₪#.##")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        paymentsAdapter = PaymentsAdapter(requireContext())
    }

    override fun onDestroyView() {
        // Runs before super so the binding is read while the view still exists. Detaching drops
        // the old recycler's reference to the adapter, which the fragment keeps for its next view.
        binding.paymentsRecycler.adapter = null

        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.paymentsRecycler.apply {
            // Each new recycler gets a fresh layout manager, while the same adapter instance is
            // reused.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = paymentsAdapter
        }

        PaymentStateCollector(viewLifecycleOwner, viewModel.paymentsState()) { state ->
            if (state is PaymentsState.Empty) {
                paymentsAdapter.clear()
            }
        }

        PaymentStateCollector(viewLifecycleOwner, viewModel.paymentsSummary()) { paymentsSummary ->
            if (paymentsSummary != null) {
                // The items are the values of the summary's month map, in the map's iteration
                // order.
                val monthsItems = paymentsSummary.months.values

                // The callback is handed the adapter's live elements list itself, and
                // calculateDiff runs synchronously, so the diff is computed before that list is
                // cleared and refilled.
                val diffResult = DiffUtil.calculateDiff(
                    ListDiffCallback(
                        paymentsAdapter.elements,
                        monthsItems.toList()
                    )
                )
                paymentsAdapter.elements.run { clear(); addAll(monthsItems) }
                diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(paymentsAdapter))

                paymentsAdapter.elements.run { clear(); addAll(paymentsSummary.months.values) }
                paymentsAdapter.notifyDataSetChanged()

                // The total is shown without a template, so 250.75 becomes ₪250.75 and 40.0
                // becomes ₪40.
                binding.totalValue.text = balanceFormat.format(paymentsSummary.total)
            }
        }
    }

}
