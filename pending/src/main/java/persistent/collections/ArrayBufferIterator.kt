package persistent.collections

// Keys and values are stored interleaved in the buffer: key at an even slot, its value right after it.
abstract class ArrayBufferIterator<K, V, T> : Iterator<T> {
  var buffer = TrieNode.EMPTY.buffer
  var index = 0
  var end = 0

  /**
   * end is exclusive; index should be even so it lands on a key.
   */
  fun reset(end: Int, index: Int, buffer: Array<Any?>) {
    this.buffer = buffer
    this.end = end
    this.index = index
  }
  final override fun hasNext(): Boolean = index < end
}
