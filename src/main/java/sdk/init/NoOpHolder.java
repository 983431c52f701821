/*
 * Holds a static method that takes no arguments and does nothing.
 */
package sdk.init;

public final class NoOpHolder {
    public static void noOp() {
    }
}
