package app.update4

import kg0.a_2

interface PromptDateStore {
    /**
     * Null means no prompt date is stored; the checker then shows the prompt.
     */
    fun getLastPromptDate(): a_2?
    fun clearLastPromptDate()
}
