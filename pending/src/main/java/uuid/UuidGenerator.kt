/*
 * Builds a random version-4 style identifier string: 16 bytes come from hf0.a_2.a, the version and
 * variant bits are forced, and c_2.c reads two Long halves at offsets 0 and 8.
 */
package uuid

import hf0.b_2
import hf0.c_2

object UuidGenerator {
    fun randomUuid(): String {
        val bytes = ByteArray(16)
        hf0.a_2.a.nextBytes(bytes)
        // Version 4 and variant bits
        bytes[6] = ((bytes[6].toInt() and 0x0f) or 0x40).toByte()
        bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
        val mostSignificantBits = c_2.c(0, bytes)
        val leastSignificantBits = c_2.c(8, bytes)
        return (if (mostSignificantBits == 0L && leastSignificantBits == 0L) b_2.c else b_2(mostSignificantBits, leastSignificantBits)).toString()
    }
}
