package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpScopeAction implements Function1 {

    public NoOpScopeAction() {}

    @Override
    public final Object invoke(Object obj) {
        // The cast still runs, so an argument that is not a SemanticsPropertyReceiver throws.
        androidx.compose.ui.semantics.SemanticsPropertyReceiver scope = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
        return Unit.INSTANCE;
    }
}
