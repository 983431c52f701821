package app.rules

import okio.Buffer
import okio.ByteString.Companion.toByteString

object BucketHasher {
  /**
   * Returns the first two bytes of the MD5 digest of [idBytes] as a [Short].
   *
   * When [selector] is true, the lowest bit of the first byte of [idBytes] is flipped first; this
   * changes the caller's array.
   */
  fun hash(
    idBytes: ByteArray,
    selector: Boolean,
  ): Short {
    if (selector) {
      // With selector true, an empty array throws here.
      idBytes[0] = (idBytes[0].toInt() xor 0x1).toByte()
    }
    val buffer: Buffer = Buffer()
    buffer.write(idBytes.toByteString().md5())
    // readShort is big-endian: digest bytes 0x12 and 0x34 give 0x1234.
    return buffer.readShort()
  }
}
