/*
 * Function0 with no state that returns the boxed Float 1.0 on every call.
 */
package app.lambdas;

public final class ConstantFloatOneSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return 1.0f;
    }
}
