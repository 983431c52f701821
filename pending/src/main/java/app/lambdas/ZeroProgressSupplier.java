/*
 * Implements h1.r1_2 by returning 0 on every call. The getClass() call on progressState throws
 * NullPointerException when the field is null, and it is the field's only use.
 */
package app.lambdas;

public final class ZeroProgressSupplier implements h1.r1_2 {
    public final ProgressState progressState;

    public ZeroProgressSupplier(ProgressState progressState) {
        this.progressState = progressState;
    }

    @Override
    public final float invoke() {
        this.progressState.getClass();
        return 0.0f;
    }
}
