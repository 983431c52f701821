/*
 * Builds a new ClosedState on each invoke, pairing PanelState.Closed with the content function
 * given to the constructor, so callers never share one state instance.
 */
package app.draggable;

public final class ClosedStateFactory implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 content;

    public ClosedStateFactory(kotlin.jvm.functions.Function1 content) {
       PanelState state = PanelState.Closed;
        this.content = content;
    }

    @Override
    public final Object invoke() {
       PanelState state = PanelState.Closed;
       return new ClosedState(state, this.content);
    }
}
