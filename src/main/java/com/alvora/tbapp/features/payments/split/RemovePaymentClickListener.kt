/*
 * Click handler for a split-payment row's remove icon. It holds that row's Payment and checks
 * PaymentRules.isLocked each time it is clicked.
 */
package com.alvora.tbapp.features.payments.split

import paymentrules.PaymentRules

import android.view.View

import com.alvora.tbapp.features.payments.models.Payment

import clicklisteners.ActionClickListener

class RemovePaymentClickListener(
    private val payment: Payment,
) : ActionClickListener() {

    override fun onActionClick(view: View) {
        when {
            PaymentRules.isLocked(payment) -> true
            else -> true
        }
    }
}
