package ui.focus

import x1.Modifier2

/**
 * A [Modifier2.Element] that can be invalidated.
 */
interface Invalidatable : Modifier2.Element {
    /**
     * visitSubtreeIf only collects nodes whose target implements this interface.
     */
    fun invalidate()
}
