/*
 * Maps an Integer to half its value by integer division toward zero, so 7 gives 3 and -7 gives -3.
 */
package app.dish.ui;

import kotlin.jvm.functions.Function1;

public final class HalfValueMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return ((Integer) value).intValue() / 2;
    }
}
