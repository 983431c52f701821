/*
 * Kind 0 returns ComposeHost.provideResult for the host. Any other kind calls c on its b3_2 target
 * and returns Unit.
 */
package app.callbacks2;

import kotlin.Unit;

import app.groceries.ui.b3_2;

import kotlin.jvm.functions.Function0;

public final class ResultSupplier
        implements Function0 {

    public final int kind;

    public final Object target;

    public ResultSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposeHost.provideResult((ComposeHost) this.target);
            // Every kind except 0 lands here, so the target must be a b3_2.
            default:
                ((b3_2) this.target).c();
                return Unit.INSTANCE;
        }
    }

}
