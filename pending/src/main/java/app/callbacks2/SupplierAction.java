/*
 * Kind 0 returns ComposeHost.provideHandle for the host. Any other kind calls finish on the target
 * TaskHandle and returns Unit.
 */
package app.callbacks2;

import kotlin.Unit;

import tasks.TaskHandle;

import kotlin.jvm.functions.Function0;

public final class SupplierAction
        implements Function0 {

    public final int kind;

    public final Object target;

    public SupplierAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposeHost.provideHandle((ComposeHost) this.target);
            // Every kind except 0 lands here, so the target must be a TaskHandle.
            default:
                ((TaskHandle) this.target).finish();
                return Unit.INSTANCE;
        }
    }
}
