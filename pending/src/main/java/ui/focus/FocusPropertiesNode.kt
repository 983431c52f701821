/*
 * A focus node whose propagation check and focus state both throw NullPointerException, the state
 * getter after reading the focus properties key.
 */
package ui.focus

import v2.FocusProperties
import v2.FocusPropertiesKeys
import wf0.FocusNode

// Both members always fail.
class FocusPropertiesNode : FocusNode() {
    override fun visitPropagated(provider: ValueProvider<*>): Boolean {
        throw NullPointerException()
    }

    override fun getFocusState(): Any? {
        val key: LocalKey<FocusProperties> = FocusPropertiesKeys.focusPropertiesKey
        throw NullPointerException()
    }
}
