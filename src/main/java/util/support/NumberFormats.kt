/*
 * Helpers that read signed Int and Long bits as unsigned numbers, either as a Double or as a radix
 * string, and that format a color int as an rgba string.
 */
package util.support

import android.graphics.Color
import java.util.Locale

fun Int.toUnsignedDouble(): Double {
    val x = this and Int.MAX_VALUE
    val y = (this ushr 31) shl 30
    return x + y.toDouble() * 2
}

fun Long.toUnsignedDouble(): Double {
    val x = this and 0x7ffL
    val y = this ushr 11
    return x + y.toDouble() * 2048
}

fun Int.toRgbaString(): String {
    val r = Color.red(this)
    val g = Color.green(this)
    val b = Color.blue(this)
    val a = Color.alpha(this) / 255.0
    return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, a)
}

fun toUnsignedString(radix: Int, value: Long): String {
    val num = value
    if (num >= 0) return num.toString(radix)
    // Halve first so the division stays within the signed range
    var quotient = (num ushr 1) / radix shl 1
    val rem = num - quotient * radix
    val result = if (rem >= radix) {
        quotient += 1
        rem - radix
    } else rem
    return quotient.toString(radix) + result.toString(radix)
}
