/*
 * One-argument lambda chosen by kind. Kind 0 calls y(false) on an r_2 target and returns Unit. Any
 * other kind wraps the w0.b_2 target in a new w0.g_2.
 */
package app.ui.screen;

import androidx.compose.runtime.b1_2;

import c2.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSwitchLambda implements Function1 {

    public final int kind;
    public final Object target;

    /**
     * The constructor takes target before kind.
     */
    public StateSwitchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                r_2 state = (r_2) target;
                // The argument is cast but not read further, so any type other than d2.d_2 still
                // fails here.
                d2.d_2 event = (d2.d_2) o;
                state.y(false);
                return Unit.INSTANCE;
            }
            default: {
                w0.b_2 definition = (w0.b_2) target;
                b1_2 coroutineScope = (b1_2) o;
                return new w0.g_2(definition);
            }
        }
    }
}
