/*
 * Searches outward from a node for the first node implementing AncestorHandler, then calls its
 * onAncestor once with a coordinator for the starting node. The search follows links from the
 * start through its layout node's modifier chain, then scans each parent layout node's chain from
 * its head. Layout nodes whose aggregate mask lacks bit 0x80000 are skipped.
 */
package ui.node

import app.preconditions2.Preconditions2
import d2.e_2
import d2.f_2
import w3.q_2
import x2.f0_2
import x2.j_2
import x2.k
import x2.m_2

object AncestorTraversal {

    /**
     * Walks up the node hierarchy to find and invoke the first [AncestorHandler].
     *
     * @param node The starting node.
     * @param provider An optional provider for the source rectangle.
     */
    @JvmStatic
    suspend fun visitAncestors(
        node: j_2,
        provider: (() -> e_2?)?
    ) {
        // When this flag is false the call returns with nothing searched or dispatched.
        if (!node.j().y_3) return

        if (!node.j().y_3) {
            Preconditions2.fail("visitAncestors called on an unattached node")
        }

        // Initialize search state
        var ancestorHandler: AncestorHandler? = null
        var currentNode: androidx.compose.ui.Modifier.c_2? = node.j().e_4
        var currentLayoutNode: f0_2? = k.f(node)

        search@ while (currentLayoutNode != null) {
            // Only check this layout node if its chain carries the ancestor flag (0x80000)
            if ((currentLayoutNode.R.f.d and 0x80000) != 0) {
                // Traverse the modifier chain of the current layout node upwards
                while (currentNode != null) {
                    if ((currentNode.c and 0x80000) != 0) {
                        // Resolve terminal nodes, handling delegates
                        var terminalNode: androidx.compose.ui.Modifier.c_2? = currentNode
                        var delegateStack: k1.c_2<androidx.compose.ui.Modifier.c_2>? = null
                        // Each flagged chain node is resolved to terminal nodes: a handler ends
                        // the whole search, and a flagged delegating node is replaced by its
                        // flagged delegates.
                        while (terminalNode != null) {
                            if (terminalNode is AncestorHandler) {
                                ancestorHandler = terminalNode
                                break@search
                            }
                            if ((terminalNode.c and 0x80000) != 0 && terminalNode is m_2) {
                                var delegateHead: androidx.compose.ui.Modifier.c_2? = terminalNode.A
                                var childCount = 0

                                while (delegateHead != null) {
                                    if ((delegateHead.c and 0x80000) != 0) {
                                        childCount++
                                        if (childCount == 1) {
                                            terminalNode = delegateHead
                                        } else {
                                            if (delegateStack == null) {
                                                delegateStack = k1.c_2<androidx.compose.ui.Modifier.c_2>(arrayOfNulls(16))
                                            }
                                            if (terminalNode != null) {
                                                delegateStack.e(terminalNode)
                                                terminalNode = null
                                            }
                                            delegateStack.e(delegateHead)
                                        }
                                    }
                                    delegateHead = delegateHead.f
                                }
                                // With exactly one flagged delegate the loop continues on it
                                // directly, without using the stack.
                                if (childCount == 1) continue
                            }
                            terminalNode = k.b(delegateStack)
                        }
                    }
                    currentNode = currentNode.e_4
                }
            }

            // Move up
            currentLayoutNode = currentLayoutNode.H()
            currentNode = currentLayoutNode?.R?.e
        }

        // Dispatch to handler if found
        val handler = ancestorHandler ?: return
        val coordinator = k.e(node)
        handler.onAncestor(coordinator) {
            // This runs only if the handler calls it. The caller's result wins; otherwise a value
            // from f_2.a with 0L and coordinator.c_4 is built only while w1().y_3 is true, else
            // null.
            provider?.invoke() ?: when {
                coordinator.w1().y_3 -> f_2.a(0L, q_2.c(coordinator.c_4))
                else -> null
            }
        }
    }
}
