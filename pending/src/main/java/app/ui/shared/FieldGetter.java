/*
 * Returns field f of the g0.i4_2 it receives; any other argument type throws ClassCastException.
 */
package app.ui.shared;

public final class FieldGetter implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        g0.i4_2 holder = (g0.i4_2) obj;
        return holder.f;
    }
}
