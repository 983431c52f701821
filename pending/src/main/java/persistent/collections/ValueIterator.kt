/*
 * Skips each key slot and returns the value stored after it.
 */
package persistent.collections

internal class ValueIterator<K, V> : ArrayBufferIterator<K, V, V>() {
  override fun next(): V {
    index++
    return buffer[index++] as V
  }
}
