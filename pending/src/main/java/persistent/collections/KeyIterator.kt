/*
 * Walks the interleaved buffer two slots at a time, returning each key.
 */
package persistent.collections

internal class KeyIterator<K, V> : ArrayBufferIterator<K, V, K>() {
  override fun next(): K {
    index += 2
    return buffer[index - 2] as K
  }
}
