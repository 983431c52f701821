/*
 * Yields each key and the value after it as a MapEntry tied to the owning map.
 */
package persistent.collections

internal class MapEntryIterator<K, V>(val map: PersistentHashMap<K, V>) :
  ArrayBufferIterator<K, V, MapEntry<K, V>>() {
  override fun next(): MapEntry<K, V> {
    val key = buffer[index++] as K
    val value = buffer[index++] as V
    return MapEntry(map, key, value)
  }
}
