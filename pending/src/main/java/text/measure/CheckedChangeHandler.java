/*
 * Applies a new checked value to a CheckableNode. It returns false without touching anything when
 * the node has no state. Otherwise it lets the node's listener see the current state first, writes
 * the value to whatever state the node holds afterwards, invalidates measurement, semantics and
 * drawing, and returns true.
 */
package text.measure;

import kotlin.jvm.functions.Function1;

import node.InvalidationUtils;

import node.NodeUtils;

public final class CheckedChangeHandler implements Function1 {
    public final CheckableNode node;

    public CheckedChangeHandler(CheckableNode node) {
        this.node = node;
    }

    @Override
    public final Object invoke(final Object value) {
        final boolean booleanValue = (Boolean) value;
        CheckableNode node = this.node;
        CheckableNode.State state = node.state;
        // With no state there is nothing to update, so no listener call and no invalidation
        // happen.
        if (state == null) {
            return false;
        }
        Function1 listener = node.stateListener;
        if (listener != null) {
            // The listener is handed the state before checked changes, so it sees the old value.
            listener.invoke(state);
        }
        // The listener may have replaced the state, so read it again
        CheckableNode.State current = node.state;
        if (current != null) {
            current.checked = booleanValue;
        }
        // All three invalidations run even when the re-read state is null.
        NodeUtils.requireLayoutNode(node).invalidateMeasurements();
        NodeUtils.requireLayoutNode(node).invalidateSemantics();
        InvalidationUtils.invalidateDraw(node);
        return true;
    }
}
