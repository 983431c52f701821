package com.alvora.tbapp.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The billing report's credit page (fragment_billing_credit): the credit's balance left. */
class JalbeLioBinding(val balanceLeft: AppCompatTextView) : ViewBinding {
    override fun getRoot(): View = balanceLeft.parent as View
}

/** The billing report's payments page (fragment_billing_payments): the payment methods and their total. */
class BillingPaymentsBinding(val paymentsRecycler: RecyclerView, val totalValue: AppCompatTextView) : ViewBinding {
    override fun getRoot(): View = paymentsRecycler.parent as View
}
