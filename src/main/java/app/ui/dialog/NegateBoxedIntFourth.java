/*
 * Returns the negated boxed Integer; e.g. 80 gives -80, used for an upward exit.
 */
package app.ui.dialog;

import kotlin.jvm.functions.Function1;

public final class NegateBoxedIntFourth implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(-((Integer) obj).intValue());
    }
}
