/*
 * Holds a static helper returning (value - origin) * stride + offset in int arithmetic, e.g. (7,
 * 2, 3, 1) gives 16. c returns a one-element r7.m_2 array holding a new y8.c_2.
 */
package app.ui.shared;

public final class LinearIndexInterceptors implements r7.q_2 {
    public static int linearIndex(int value, int origin, int stride, int offset) {
        return ((value - origin) * stride) + offset;
    }

    @Override
    public r7.m_2[] c() {
        return new r7.m_2[]{new y8.c_2()};
    }
}
