/*
 * Contract for a suspending action that finishes without returning a value.
 */
package advertising

interface AdvertisingIdCollector {
    suspend fun collect()
}
