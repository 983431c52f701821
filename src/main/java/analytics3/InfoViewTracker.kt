/*
 * Contract for firing one analytics event, with no arguments.
 */
package analytics3

interface InfoViewTracker {
    fun track()
}
