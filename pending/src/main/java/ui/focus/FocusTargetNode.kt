package ui.focus

import wf0.FocusNode
import x2.DelegatableNode

/**
 * A [DelegatableNode] that exposes focus properties.
 */
interface FocusTargetNode : DelegatableNode {

    /**
     * Returns the focus properties of this node, [EmptyFocusNode] by default.
     */
    fun getFocusProperties(): FocusNode {
        // With this default, visitSubtreeIf never cuts a branch at this node.
        return EmptyFocusNode
    }
}
