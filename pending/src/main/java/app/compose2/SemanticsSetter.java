/*
 * On the receiver, stores under the key f3.p_2.c an f3.a_2 that pairs the captured description
 * with a LaunchOnCall over the captured scope and state.
 */
package app.compose2;

import app.lambdas.LaunchState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsSetter implements Function1 {

    public final String description;
    public final CoroutineScope scope;
    public final LaunchState state;

    public SemanticsSetter(String description, CoroutineScope scope, LaunchState state) {
        this.description = description;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;

        // A fresh action is built on every call. When run, it hands a new LaunchBlock to if0.h_2.c
        // and yields true.
        LaunchOnCall action = new LaunchOnCall(scope, state);

        cf0.m_2<Object>[] properties = f3.i0_2.a;
        receiver.e(f3.p_2.c, new f3.a_2<>(description, action));

        return Unit.INSTANCE;
    }
}
