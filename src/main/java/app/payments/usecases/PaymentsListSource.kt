/*
 * Contract for a callable that yields a mutable payment list, or null.
 */
package app.payments.usecases

import com.alvora.tbapp.features.payments.models.Payment

interface PaymentsListSource {
    operator fun invoke(): MutableList<Payment>?
}
