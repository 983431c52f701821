package app.update4

import org.joda.time.DateTime
import org.joda.time.Hours


class UpdatePromptChecker(val promptStore: PromptDateStore) : UpdatePrompt {

    // The prompt is shown again only once at least 24 hours have passed since the last one.
    override fun shouldShowUpdatePrompt(): Boolean {
        // No stored date means no prompt was recorded, so show it.
        val lastPromptDate = promptStore.getLastPromptDate() ?: return true
        val hours = Hours.hoursBetween(lastPromptDate, DateTime()).hours
        // Exactly 24 hours already counts as due.
        return hours >= 24
    }

    override fun resetPrompt() {
        promptStore.clearLastPromptDate()
    }
}
