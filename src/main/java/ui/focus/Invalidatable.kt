package ui.focus

import androidx.compose.ui.Modifier

/**
 * A [Modifier2.Element] that can be invalidated.
 */
interface Invalidatable : Modifier.Element {
    /**
     * visitSubtreeIf only collects nodes whose target implements this interface.
     */
    fun invalidate()
}
