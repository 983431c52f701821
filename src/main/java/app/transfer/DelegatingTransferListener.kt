package app.transfer

import app.billing.repository.BillingRepository

class DelegatingTransferListener(private val repository: BillingRepository) : TransferListener {

    /**
     * companyId and amount pass through unchanged, and loadAlvoraCredits' result is returned as is.
     */
    override suspend fun transfer(companyId: String, amount: Double) =
        repository.loadAlvoraCredits(companyId, amount)
}
