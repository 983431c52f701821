/*
 * Offers a static helper that appends a boolean and then a char to a builder and returns the text,
 * plus a callback whose only effect is casting its argument.
 */
package scroll.ui;

import z6.r_2;

public final class CharAppenderCallback implements r_2.a_2 {
    /**
     * Returns the builder's entire contents, not only the two new values; for example, an empty
     * builder with true and 'x' gives "truex".
     */
    public static String append(StringBuilder stringBuilder, boolean z, char c) {
        stringBuilder.append(z);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    @Override
    public void invoke(Object obj) {
        ((e7.b_2) obj).getClass();
    }
}
