package app.credit

import kotlinx.coroutines.flow.Flow

/** Whether the credit spotlight should show. */
fun interface CreditSpotlightProvider {
    operator fun invoke(): Flow<Boolean>
}
