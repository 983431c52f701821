/*
 * Contract for reporting a service code together with an optional status.
 */
package app.analytics

interface ServiceCodeTracker {
    fun submitServiceCode(status: String?, code: String)
}
