/*
 * Takes two numbers and launches a coroutine in the node's scope that runs t2_2 with them as
 * floats. It returns true at once, without waiting for that coroutine.
 */
package scroll.ui;

import scroll.ui.r2_2;
import scroll.ui.t2_2;

import kotlin.jvm.functions.Function2;

public final class ScrollPairLauncher implements Function2 {
    public final r2_2 $state;

    public ScrollPairLauncher(r2_2 scrollableNode) {
        this.$state = scrollableNode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if0.h_2.c(this.$state.R1(), null, null, new t2_2(this.$state, ((Number) obj).floatValue(), ((Number) obj2).floatValue(), null), 3);
        return Boolean.TRUE;
    }
}
