/*
 * Function0 that builds a new w3.g_2 from 48 on each call.
 */
package app.lambdas;

public final class DefaultSizeFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new w3.g_2(48);
    }
}
