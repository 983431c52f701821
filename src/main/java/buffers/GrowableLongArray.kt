package buffers

/** A list of longs backed by [content]; the first [size] slots hold the elements. */
class GrowableLongArray(initialCapacity: Int) {
   var content: LongArray = LongArray(initialCapacity)
   var size: Int = 0
}
