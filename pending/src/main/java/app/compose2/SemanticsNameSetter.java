/*
 * Calls f3.i0_2.f with the receiver and 1, then f3.i0_2.g with the captured name and the receiver,
 * in that order on every call.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsNameSetter implements Function1 {

    public final String name;

    /**
     * The name is stored as given, with no check for null or empty.
     */
    public SemanticsNameSetter(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
        f3.i0_2.f(receiver, 1);
        f3.i0_2.g(name, receiver);
        return Unit.INSTANCE;
    }
}
