/*
 * A stateless focus node whose propagation check never stops a walk and whose focus state always
 * throws.
 */
package ui.focus

import wf0.FocusNode

/**
 * Singleton empty [FocusNode].
 */
object EmptyFocusNode :
    FocusNode() {
    override fun visitPropagated(provider: ValueProvider<*>): Boolean = false

    override fun getFocusState(): Any? {
        throw IllegalStateException("")
    }
}
