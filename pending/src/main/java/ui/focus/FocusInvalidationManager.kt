/*
 * Batches focus value changes and handles them in one deferred pass that notifies each affected
 * node once. The four vectors form two index-paired queues: pending focus target invalidations
 * with their providers, and attached nodes with their providers. scheduleFocusInvalidation hands a
 * single pass to the owner. That pass walks the subtree below each still-attached entry through
 * visitSubtreeIf and collects matches in a set. It clears the vectors, and only then calls
 * onReadValueChanged on each match.
 */
package ui.focus

import androidx.compose.ui.platform.a_2
import java.util.HashSet
import scatter.MutableVector
import app.preconditions2.checkFailed
import androidx.compose.ui.Modifier
import x2.DelegatingNode
import x2.FocusTargetInvalidation
import x2.ModifierElementNode
import x2.addToVector
import x2.popLast

class FocusInvalidationManager(val owner: a_2) {
    /**
     * True from when a pass is handed to the owner until that pass starts, so at most one pass is
     * queued at a time.
     */
    var invalidationScheduled = false

    // Each node vector is paired index by index with a provider vector.
    val attachedNodes = MutableVector<ModifierElementNode>(arrayOfNulls(16))
    val sourceRegistrations = MutableVector<ValueProvider<*>>(arrayOfNulls(16))
    val pendingProperties = MutableVector<FocusTargetInvalidation>(arrayOfNulls(16))
    val targetRegistrations = MutableVector<ValueProvider<*>>(arrayOfNulls(16))

    /**
     * Schedules, once until it has run, a pass over the pending registrations that notifies
     * the nodes reading the registered values.
     */
    fun scheduleFocusInvalidation() {
        if (!invalidationScheduled) {
            invalidationScheduled = true

            owner.F {
                // Cleared first so that a call made while the pass runs, including from
                // onReadValueChanged, queues a fresh pass instead of being ignored.
                invalidationScheduled = false
                // A set, so a node matched by several registrations, for example at index 0 and
                // index 1, is notified once rather than twice.
                val nodesToInvalidate = HashSet<ModifierElementNode>()
                val pendingContent = pendingProperties.content
                val pendingSize = pendingProperties.size
                for (i in 0 until pendingSize) {
                    val f0 = pendingContent[i] as FocusTargetInvalidation
                    val c = targetRegistrations.content[i] as ValueProvider<*>
                    // The walk starts at the child of the invalidation's root node, and entries
                    // whose node is no longer attached are skipped.
                    val node = f0.rootNode.child
                    if (node.isAttached) {
                        visitSubtreeIf(node, c, nodesToInvalidate)
                    }
                }
                // Both vectors of a pair are cleared together so their indexes stay aligned for
                // the next pass.
                pendingProperties.clear()
                targetRegistrations.clear()
                val attachedContent = attachedNodes.content
                val attachedSize = attachedNodes.size
                for (i in 0 until attachedSize) {
                    val node = attachedContent[i] as ModifierElementNode
                    val c = sourceRegistrations.content[i] as ValueProvider<*>
                    if (node.isAttached) {
                        visitSubtreeIf(node, c, nodesToInvalidate)
                    }
                }
                attachedNodes.clear()
                sourceRegistrations.clear()
                // Notification runs only after all four vectors are cleared, so registrations made
                // by these callbacks land in empty queues.
                for (node in nodesToInvalidate) {
                    node.onReadValueChanged()
                }
            }
        }
    }

    companion object {
        /**
         * Walks the subtree below [node] and adds to [set] the nodes whose target is
         * [Invalidatable] and whose sources contain [c]. A branch is left as soon as the
         * focus properties of a [FocusTargetNode] return `true` from
         * [wf0.FocusNode.visitPropagated].
         */
        @JvmStatic
        fun visitSubtreeIf(node: Modifier.Node, c: ValueProvider<*>, set: HashSet<ModifierElementNode>) {
            // Precondition: the starting node must be attached, otherwise checkFailed is called.
            if (!node.node.isAttached) {
                checkFailed("visitSubtreeIf called on an unattached node")
            }
            val stack = MutableVector<Modifier.Node>(arrayOfNulls(16))
            val self = node.node
            val child = self.child
            if (child == null) {
                addToVector(stack, self)
            } else {
                stack.add(child)
            }
            // 0x20 is the kind bit of the nodes handled here.
            outer@ while (stack.size != 0) {
                // Entries are taken from the end of the stack, so the walk goes depth first.
                val subtreeRoot = stack.removeAt(stack.size - 1)
                // When the aggregate bits lack 0x20 the chain is not scanned, but subtreeRoot is
                // still passed to addToVector afterwards.
                if (subtreeRoot.aggregateChildKindSet and 0x20 != 0) {
                    var current: Modifier.Node? = subtreeRoot
                    while (current != null && current.isAttached) {
                        if (current.kindSet and 0x20 != 0) {
                            var delegate: Modifier.Node? = current
                            var delegates: MutableVector<Modifier.Node>? = null
                            while (delegate != null) {
                                if (delegate is FocusTargetNode) {
                                    if (delegate is ModifierElementNode) {
                                        if (delegate.target is Invalidatable &&
                                            delegate.sources.contains(c)
                                        ) {
                                            set.add(delegate)
                                        }
                                    }
                                    // A true result jumps via continue@outer, leaving the rest of
                                    // this chain and skipping addToVector for this subtreeRoot.
                                    // Whatever addToVector would have queued from it is therefore
                                    // not walked. EmptyFocusNode always returns false, so the
                                    // default never stops the walk.
                                    if (delegate.getFocusProperties().visitPropagated(c)) {
                                        continue@outer
                                    }
                                } else if (delegate.kindSet and 0x20 != 0 &&
                                    delegate is DelegatingNode
                                ) {
                                    // Counts the delegates that carry bit 0x20. With exactly one,
                                    // it becomes delegate and the loop examines it again. With
                                    // more, all go into delegates: matches A and C give delegates
                                    // [A, C] and leave delegate null.
                                    var count = 0
                                    var next: Modifier.Node? = delegate.delegate
                                    while (next != null) {
                                        if (next.kindSet and 0x20 != 0) {
                                            count++
                                            if (count == 1) {
                                                delegate = next
                                            } else {
                                                if (delegates == null) {
                                                    delegates = MutableVector(arrayOfNulls(16))
                                                }
                                                if (delegate != null) {
                                                    delegates.add(delegate)
                                                    delegate = null
                                                }
                                                delegates.add(next)
                                            }
                                        }
                                        next = next.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next stored delegate from the vector once the current
                                // one is done.
                                delegate = popLast(delegates)
                            }
                        }
                        current = current.child
                    }
                }
                addToVector(stack, subtreeRoot)
            }
        }
    }
}
