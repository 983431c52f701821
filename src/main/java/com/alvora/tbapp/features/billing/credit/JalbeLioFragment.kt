/*
 * Shows the monthly balance from a money card report in one text view. The view is bound lazily
 * from the layout on first use. The report comes from a view model shared with the hosting
 * activity, and each non-null report rewrites the balance text through a localized template.
 */
package com.alvora.tbapp.features.billing.credit

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.JalbeLioBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import flows.FlowObserver as ReportCollector
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import billing.viewmodel.BillingViewModel
import base.BaseBindingFragment
import java.text.DecimalFormat

class JalbeLioFragment : BaseBindingFragment(R.layout.fragment_billing_credit) {

    // Every view of the layout must be present, otherwise binding fails with the missing id.
    private val binding by viewBinding(
        { fragment: Fragment ->
            val root = fragment.requireView()
            // missingId always holds the id being checked, so a failed lookup throws with the
            // first absent view's name. Only the balance view is kept in the binding; the two
            // title views are only checked to exist.
            var missingId = R.id.billing_credit_fragment_balance_left
            val balanceLeft = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
            if (balanceLeft != null) {
                missingId = R.id.billing_credit_fragment_balance_title
                if (ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) != null) {
                    missingId = R.id.billing_credit_fragment_title
                    if (ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) != null) {
                        // Throws ClassCastException if the layout root is not a ConstraintLayout.
                        root as ConstraintLayout
                        return@viewBinding JalbeLioBinding(balanceLeft)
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
     * A literal shekel sign followed by at most two fraction digits, with trailing zeros dropped,
     * so 12.5 formats as ₪12.5 and 7.0 as ₪7.
     */
    private val balanceFormat = DecimalFormat("₪#.##")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ReportCollector(viewLifecycleOwner, viewModel.moneycardReport()) { moneycard ->
            if (moneycard != null) {
                binding.balanceLeft.text = getString(
                    R.string.page_billing_report_10bis_credit_section_balance_left_template,
                    balanceFormat.format(moneycard.monthlyBalance)
                )
            }
        }
    }
}
