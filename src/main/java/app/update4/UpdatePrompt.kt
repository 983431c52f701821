/*
 * Contract for deciding whether to show the update prompt and resetting it.
 */
package app.update4

interface UpdatePrompt {
    fun shouldShowUpdatePrompt(): Boolean
    fun resetPrompt()
}
