/*
 * Returns a new mutable copy of the repository's current payments on each call.
 */
package app.payments.usecases

import payments.repository.PaymentsRepository

class PaymentsListProvider(private val repository: PaymentsRepository) : PaymentsListSource {

    override operator fun invoke() = repository.payments.toMutableList()
}
