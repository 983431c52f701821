/*
 * Persistence contract for when the update prompt was last shown.
 */
package app.update4

import org.joda.time.DateTime

interface PromptDateStore {
    fun getLastPromptDate(): DateTime?
    fun clearLastPromptDate()
}
