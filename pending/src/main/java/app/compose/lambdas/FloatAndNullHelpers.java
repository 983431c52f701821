/*
 * Static helpers: one passes a value to s_2.b and returns a new h_2; the other appends g_2.d(f),
 * then a suffix.
 */
package app.compose.lambdas;

import je0.h_2;
import je0.s_2;
import w3.g_2;

public final class FloatAndNullHelpers {

    public static h_2 wrapNonNull(Object obj) {
        s_2.b(obj);
        return new h_2();
    }
    public static void appendFloat(float f, StringBuilder sb, String s) {
        sb.append(g_2.d(f));
    sb.append(s);
    }
    }
