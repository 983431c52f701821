/*
 * a(d) returns the result of f2.i_2.a applied to f2.i_2.c and d.
 */
package sdk.init;

public final class ConstantMathFunction implements f2.m_2 {
    @Override // f2.m_2
    public final double a(double d) {
        float[] values = f2.i_2.a;
        return f2.i_2.a(f2.i_2.c, d);
    }
}
