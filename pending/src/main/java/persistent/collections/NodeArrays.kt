/*
 * Copy-on-write helpers for trie node buffers, plus counter selection and hash slicing. The array
 * helpers never change their input; each allocates a new array of the new size and copies the
 * untouched ranges around the changed slots.
 */
package persistent.collections

import concurrent.AtomicCounter
import counting.Counter
import counting.SimpleCounter
import java.util.concurrent.atomic.AtomicLong

/**
 * Example: size 4, index 2 gives size 6 with the old slots 2..3 moved to 4..5; index should be
 * even to keep key/value pairs aligned.
 */
internal inline fun Array<Any?>.insertPair(
  index: Int,
  key: Any?,
  value: Any?,
): Array<Any?> {
  val result = arrayOfNulls<Any?>(size + 2)
  copyInto(result, endIndex = index)
  copyInto(result, destinationOffset = index + 2, startIndex = index, endIndex = size)
  result[index] = key
  result[index + 1] = value
  return result
}

/**
 * Drops the key at index and its value; index must be even, and array.size must be at least 2.
 */
internal inline fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
  val result = arrayOfNulls<Any?>(array.size - 2)
  array.copyInto(result, endIndex = index)
  array.copyInto(result, destinationOffset = index, startIndex = index + 2, endIndex = array.size)
  return result
}

/**
 * Drops one slot only, so it suits arrays that are not key/value interleaved.
 */
internal inline fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
  val result = arrayOfNulls<Any?>(array.size - 1)
  array.copyInto(result, endIndex = index)
  array.copyInto(result, destinationOffset = index, startIndex = index + 1, endIndex = array.size)
  return result
}

internal fun newCounter(): Counter =
  if (SimpleCounter.shared == null) SimpleCounter() else AtomicCounter().apply { count = AtomicLong() }

/**
 * Takes five bits of hash starting at shift, giving 0..31; for example hash 0x43 with shift 5
 * gives 2.
 */
inline fun fragmentIndex(hash: Int, shift: Int): Int = hash shr shift and 0x1f
