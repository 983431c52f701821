/*
 * Yields each key with its following value as a KeyValueEntry, reading left to right.
 */
package persistent.collections

internal class PairIterator<K, V> : ArrayBufferIterator<K, V, KeyValueEntry<K, V>>() {
  override fun next(): KeyValueEntry<K, V> =
    KeyValueEntry(buffer[index++] as K, buffer[index++] as V)
}
