/*
 * Applies a new checked value directly to a SimpleCheckableNode's state, with no listener step. It
 * returns false when there is no state. Otherwise it invalidates measurement, semantics and
 * drawing and returns true.
 */
package text.measure;

import kotlin.jvm.functions.Function1;

import node.InvalidationUtils;

import node.NodeUtils;

public final class SimpleCheckedChangeHandler implements Function1 {
    public final SimpleCheckableNode node;

    public SimpleCheckedChangeHandler(SimpleCheckableNode node) {
        this.node = node;
    }

    @Override
    public final Object invoke(final Object value) {
        final boolean booleanValue = (Boolean) value;
        SimpleCheckableNode node = this.node;
        SimpleCheckableNode.State state = node.state;
        if (state == null) {
            return false;
        }
        // State is read once, so the value is written to the same object that passed the null
        // check.
        state.checked = booleanValue;
        NodeUtils.requireLayoutNode(node).invalidateMeasurements();
        NodeUtils.requireLayoutNode(node).invalidateSemantics();
        InvalidationUtils.invalidateDraw(node);
        return true;
    }
}
