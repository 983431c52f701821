/*
 * Declares a suspending trigger to refresh report data, returning nothing.
 */
package features.billing

interface ReportUpdater {
    suspend fun update()
}
