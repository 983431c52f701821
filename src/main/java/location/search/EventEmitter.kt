package location.search

import payload.PayloadBundle

/** Sends tracking events; returns the ids of the events it took. */
interface EventEmitter {
    suspend fun emitEvent(event: PayloadBundle): List<*>
}
