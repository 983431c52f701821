/*
 * One function object whose behaviour depends on kind: kind 0 answers true and any other kind
 * returns Unit, and neither uses its argument beyond the cast.
 */
package scroll.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r2.m0_2;

import v2.u1_2;

public final class ComponentStateLambda implements Function1 {
    public final int kind;

    public ComponentStateLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                m0_2 value = (m0_2) obj;
                return Boolean.TRUE;
            default:
                // Every kind other than 0 lands here, so the argument must then be a u1_2.a_2 or
                // the cast throws ClassCastException.
                u1_2.a_2 scope = (u1_2.a_2) obj;
                return Unit.INSTANCE;
        }
    }
}
