/*
 * A three-argument callback that ignores its first and third arguments. It wraps the second
 * argument's packed c value in d2.d_2 and passes it to the block.
 */
package scroll.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LayoutChangeHandler implements Function3 {
    public final Function1 $block;

    public LayoutChangeHandler(Function1 function1) {
        this.$block = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        this.$block.invoke(new d2.d_2(((r2.z_2) obj2).c));
        // Always returns Unit, whatever the block returns.
        return Unit.INSTANCE;
    }
}
