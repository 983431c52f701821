package com.alvora.tbapp.features.billing.credit

import android.os.Bundle
import android.view.View
import androidx.activity.t
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import com.alvora.tbapp.R
import dn.JalbeLioBinding
import fa.FragmentUtils
import ic.ReportCollector
import si.ViewModelLookup
import up.BillingViewModel
import v8.ViewBindingConfig
import base.BaseBindingFragment
import java.text.DecimalFormat

class JalbeLioFragment : BaseBindingFragment(R.layout.fragment_billing_credit) {

    // Every view of the layout must be present, otherwise binding fails with the missing id.
    private val binding by FragmentUtils.viewBinding(
        this,
        { fragment: Fragment ->
            val root = fragment.requireView()
            // missingId is set before each lookup, so the exception names the first view that is
            // absent.
            var missingId = R.id.billing_credit_fragment_balance_left
            val balanceLeft = t.f(missingId, root) as AppCompatTextView?
            if (balanceLeft != null) {
                missingId = R.id.billing_credit_fragment_balance_title
                if ((t.f(missingId, root) as AppCompatTextView?) != null) {
                    missingId = R.id.billing_credit_fragment_title
                    if ((t.f(missingId, root) as AppCompatTextView?) != null) {
                        // The root must be a ConstraintLayout; any other root type fails here with
                        // a ClassCastException, not the NullPointerException below.
                        root as ConstraintLayout
                        return@viewBinding JalbeLioBinding(balanceLeft)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        },
        ViewBindingConfig.DEFAULT
    )

    // Shared with the hosting activity.
    private val viewModel: BillingViewModel by run {
        // requireActivity() runs only when the view model is first read, and throws if the
        // fragment is not attached then.
        val ownerProducer: () -> ViewModelStoreOwner = { requireActivity() }
        val scope = FragmentUtils.getScope(this)
        createViewModelLazy(
            BillingViewModel::class,
            { ownerProducer().viewModelStore },
            { ViewModelLookup.viewModelFactory(ownerProducer(), BillingViewModel::class, null, null, null, scope) }
        )
    }

    /**
     * Up to two fraction digits, trailing zeros dropped, no grouping: 12.5 gives "₪12.5", 10 gives
     * "₪10".
     */
    private val balanceFormat = DecimalFormat("₪#.##")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so the binding is not touched after the view is destroyed.
        // A null report leaves the previous text in place.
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
