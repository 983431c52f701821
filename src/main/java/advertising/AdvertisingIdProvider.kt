/*
 * Contract for a source that returns a Flow of untyped events.
 */
package advertising

import kotlinx.coroutines.flow.Flow

interface AdvertisingIdProvider {
    operator fun invoke(): Flow<*>
}
