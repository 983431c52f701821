/*
 * A Function0 that branches on kind. Kind 0 applies AccentColor.DEFAULT to a LocationListLambda
 * target, and any other kind passes g() minus 12 to c of a vl_2 target, but only when il_2.r
 * returns true.
 */
package app.callbacks;

import sdk.init.AccentColor;

import locations.LocationListLambda;

import app.lambdas.il_2;
import app.lambdas.vl_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StepBackAction implements Function0 {
    public final int kind;
    public final Object target;

    public StepBackAction(final Object object, final int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                LocationListLambda.applyColor((LocationListLambda) this.target, AccentColor.DEFAULT);
                return Unit.INSTANCE;
            default:
                final vl_2 state = (vl_2) this.target;
                if (il_2.r(state)) {
                    // For example, g() returning 36 leads to c(24). DispatchAction adds 12 when
                    // the same check is false.
                    state.c(state.g() - 12);
                }
                return Unit.INSTANCE;
        }
    }
}
