/*
 * Runs IntCheck.check on each of the five arguments, in order a to e.
 */
package app.checks;

public final class IntValidator {
    public static void validateAll(int a, int b, int c, int d, int e) {
        IntCheck.check(a);
        IntCheck.check(b);
        IntCheck.check(c);
        IntCheck.check(d);
        IntCheck.check(e);
    }
}
