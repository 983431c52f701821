/*
 * Holds a string helper and an f2.m_2 whose a(d) returns f2.i_2.b applied to f2.i_2.c and d.
 */
package sdk.init;

public final class MathFunctionAdapter implements f2.m_2 {
    public static String concatWith(String str, StringBuilder builder) {
        // For example, "ab" and a builder holding "cd" give "abcd".
        return new StringBuilder(str).append((Object) builder).toString();
    }

    @Override // f2.m_2
    public final double a(double d) {
        float[] values = f2.i_2.a;
        return f2.i_2.b(f2.i_2.c, d);
    }
}
