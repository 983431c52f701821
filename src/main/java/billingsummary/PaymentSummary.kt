package billingsummary

import cards.CardSelection
import com.alvora.tbapp.features.billing.models.Transaction

/** The billing report's transactions of a month: all of them with their total, and per card ([cards]). */
data class PaymentSummary(
    val cards: Map<Any, CardSelection>,
    val transactions: List<Transaction>,
    val totalAmount: Double,
)
