/*
 * Passes the repository's events flow through unchanged as a nullable-Boolean source.
 */
package app.payments.usecases

import payments.repository.PaymentsRepository

class BooleanFlowProvider(private val repository: PaymentsRepository) : BooleanFlowSource {

    override operator fun invoke() = repository.events
}
