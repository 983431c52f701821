/*
 * A single suspending action that takes no arguments and returns nothing.
 */
package app.revieworder.transaction

interface LastTransactionSuspendCall {
    suspend fun fetch()
}
