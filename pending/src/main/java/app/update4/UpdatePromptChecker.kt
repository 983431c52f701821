package app.update4

import kg0.a_2
import kg0.h_2
import kg0.i_2
import mg0.t_2

class UpdatePromptChecker(val promptStore: PromptDateStore) : UpdatePrompt {

    // The prompt is shown again only once at least 24 hours have passed since the last one.
    override fun shouldShowUpdatePrompt(): Boolean {
        // No stored date means no prompt was recorded, so show it.
        val lastPromptDate = promptStore.getLastPromptDate() ?: return true
        val hours = i_2.b(h_2.u.a(lastPromptDate.chronology ?: t_2.R0()).d(a_2().a, lastPromptDate.a)).a
        // Exactly 24 hours already counts as due.
        return hours >= 24
    }

    override fun resetPrompt() {
        promptStore.clearLastPromptDate()
    }
}
