/*
 * Contract for a suspending transfer of an amount for a company id, returning an untyped, nullable
 * result.
 */
package app.transfer

interface TransferListener {

    suspend fun transfer(companyId: String, amount: Double): Any?
}
