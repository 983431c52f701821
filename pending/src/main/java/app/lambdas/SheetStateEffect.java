/*
 * Function1 that adds custom semantics actions to a receiver, using the sheet's draggable state.
 * It does this only when isExpandable is true. It always adds a title action that runs onDismiss.
 * It adds at most one more action: a subtitle action when the current value is PartiallyExpanded,
 * otherwise a tag action if PartiallyExpanded is accepted by draggableState.d().c(...).
 */
package app.lambdas;

import app.lambdas.ng_2;
import app.lambdas.og_2;

public final class SheetStateEffect implements kotlin.jvm.functions.Function1 {
    public final boolean isExpandable;
    public final ng_2 sheetState;
    public final String title;
    public final String subtitle;
    public final String tag;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlinx.coroutines.CoroutineScope scope;

    public SheetStateEffect(boolean isExpandable, ng_2 sheetState,
                            String title, String subtitle, String tag, kotlin.jvm.functions.Function0 onDismiss, kotlinx.coroutines.CoroutineScope scope) {
        this.isExpandable = isExpandable;
        this.sheetState = sheetState;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        ng_2 sheetState = this.sheetState;
        h1.c0_2 draggableState = sheetState.d;
        androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) value;
        if (isExpandable) {
            // Kind 0 of ActionRunner runs onDismiss and returns TRUE.
            ActionRunner actionRunner = new ActionRunner(onDismiss, 0);
            cf0.m_2<Object>[] properties = f3.i0_2.a;
            receiver.e(f3.p_2.v, new f3.a_2<>(title, actionRunner));
            // The branch depends on the current value, so this Function1 must run again when the
            // sheet state changes for the actions to stay in sync.
            og_2 currentValue = (og_2) draggableState.g.getValue();
            if (currentValue == og_2.PartiallyExpanded) {
                ExpandedStateLambda expandedStateLambda = new ExpandedStateLambda(sheetState, scope, sheetState);
                receiver.e(f3.p_2.t, new f3.a_2<>(subtitle, expandedStateLambda));
            } else if (draggableState.d().c(og_2.PartiallyExpanded)) {
                ExpandStateLambda expandStateLambda = new ExpandStateLambda(0, sheetState, scope);
                receiver.e(f3.p_2.u, new f3.a_2<>(tag, expandStateLambda));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
