package app.payments.util

import com.alvora.tbapp.features.payments.models.Payment

/**
 * Joins the [Payment] items of this list into a single string.
 *
 * The output format is: `"method1:sum1|method2:sum2"`
 */
fun ArrayList<out Any?>.summarize(): String {
    val builder = StringBuilder()
    forEachIndexed { index, element ->
        val payment = element as Payment
        // Throws if an element is null or not a Payment.
        builder.append(payment.paymentMethod)
        builder.append(':')
        builder.append(payment.sum)
        // The separator goes only between items, so there is never a trailing '|'.
        if (index < size - 1) {
            builder.append('|')
        }
    }
    return builder.toString()
}
