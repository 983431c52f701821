/*
 * Parses unsigned integer strings into UInt or ULong. Empty input, a leading sign other than '+',
 * a bare '+', any non-digit or an overflow gives null instead of an exception. Overflow is checked
 * in two stages: a fixed limit that holds for radix 36, tightened to MAX/radix only once it is
 * passed, then a wraparound test after adding each digit.
 */
package parsing

import ef0.k
import ff0.a_2
import intrinsics.f_2

// Creates an iterator whose next step is the coroutine made from [block] on it.
fun <T> buildIterator(block: (Any?, Any?) -> Any?): k<T> {
    val iterator = k<T>()
    iterator.d = f_2.a(iterator, iterator, block)
    return iterator
}

internal fun parseUIntOrNull(radix: Int, s: String): UInt? {
    a_2.c(radix)
    val length = s.length
    if (length == 0) return null

    // UInt.MAX_VALUE / 36, the limit for the largest radix
    val limitForMaxRadix: UInt = 119304647u

    var index = 0
    val firstChar = s[index]
    // Any character below '0' may only be a leading '+' followed by more text: "+5" gives 5, while
    // "-5" and "+" give null.
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        index++
    }

    var limitBeforeMul: UInt = limitForMaxRadix

    var result: UInt = 0u
    while (index < length) {
        val digit = Character.digit(s[index].code, radix)
        if (digit < 0) return null
        // For radix 10, "4294967295" passes 119304647 after nine digits, so the limit tightens to
        // 429496729; 429496729 is not above it, so the value becomes 4294967290 + 5.
        if (result > limitBeforeMul) {
            // Once the limit has been tightened, passing it again means the multiplication would
            // overflow.
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = UInt.MAX_VALUE / radix.toUInt()
            if (result > limitBeforeMul) return null
        }
        val beforeAdd = result * radix.toUInt()
        result = beforeAdd + digit.toUInt()
        // Unsigned addition wraps, so a smaller sum means overflow: 4294967290 + 6 wraps to 0 and
        // gives null.
        if (result < beforeAdd) return null
        index++
    }
    return result
}

/**
 * Same algorithm as parseUIntOrNull, with the radix fixed at 10.
 */
internal fun parseULongOrNull(s: String): ULong? {
    a_2.c(10)
    val length = s.length
    if (length == 0) return null

    // ULong.MAX_VALUE / 36, the limit for the largest radix
    val limitForMaxRadix: ULong = 512409557603043100uL

    var index = 0
    val firstChar = s[index]
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        index++
    }

    var limitBeforeMul: ULong = limitForMaxRadix

    var result: ULong = 0u
    while (index < length) {
        val digit = Character.digit(s[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = ULong.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdd = result * 10u
        result = beforeAdd + digit.toULong()
        if (result < beforeAdd) return null
        index++
    }
    return result
}
