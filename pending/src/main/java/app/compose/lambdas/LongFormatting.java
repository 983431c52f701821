/*
 * Appends x0_2.i of a long to a builder, then a suffix string.
 */
package app.compose.lambdas;

import sdk.init.x0_2;

public final class LongFormatting {
    public static void appendLong(long j, String s, StringBuilder sb) {
        sb.append(x0_2.i(j));
        sb.append(s);
    }
}
