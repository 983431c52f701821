/*
 * Callbacks the report content hands to its order and transaction lists, covering clicks,
 * selection and dismissal, on top of DismissListener.
 */
package app.billing.report2

import app.events4.DismissListener
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.billing.models.UserActiveOrder

interface ReportCallbacks: DismissListener {

    fun onOrderClick(order: UserActiveOrder)

    fun onTransactionClick(transaction: Transaction)

    fun onTransactionSelected(transaction: Transaction)

    fun onDismiss()

}
