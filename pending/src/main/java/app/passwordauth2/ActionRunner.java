/*
 * A no-argument callback whose behaviour is chosen by kind. Kind 0 passes target, cast to ef.b_2,
 * together with e2.x0_2.f to ef.b_2.c. Any other kind invokes target as a Function0. Both return
 * Unit.
 */
package app.passwordauth2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                ef.b_2.c((ef.b_2) this.target, e2.x0_2.f);
                return Unit.INSTANCE;
            }
            default -> {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
