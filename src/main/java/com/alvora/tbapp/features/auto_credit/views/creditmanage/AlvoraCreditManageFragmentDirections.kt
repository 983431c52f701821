package com.alvora.tbapp.features.auto_credit.views.creditmanage

import androidx.navigation.NavDirections
import app.jalrotec.creditmanage.ActionAlvoraCreditManageFragmentToAlvoraCreditTransferBalanceFlow
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

/** The navigation actions that leave AlvoraCreditManageFragment. */
object AlvoraCreditManageFragmentDirections {

    /** Opens the transfer-balance-to-credit flow for [moneyCard]. */
    fun actionAlvoraCreditManageToTransferBalance(
        moneyCard: MobilePaymentMoneyCard,
        registeredToJ5Club: Boolean,
    ): NavDirections = ActionAlvoraCreditManageFragmentToAlvoraCreditTransferBalanceFlow(moneyCard, registeredToJ5Club)
}
