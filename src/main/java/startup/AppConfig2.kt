/*
 * Holds one of two configurations, tagged by type. Type 0 carries a fixed project-id string, and
 * type 1 carries a GrowableLongArray filled from a copy of the given longs. toString describes
 * only type 0.
 */
package startup

import buffers.GrowableLongArray
import checks.Errors
import consent.ApplicationFramework
import consent.LogLevel

public class AppConfig2 {
  public val type: Int
  public val value: Any

  /**
   * The variant argument is ignored, so every instance built this way has type 0.
   */
  public constructor(variant: Int) {
    type = 0
    value = "your-project-id"
  }

  public constructor(values: LongArray?) {
    type = 1
    // Builds the list from a copy of the given values.
    val list: GrowableLongArray
    if (values != null) {
      val elements = values.copyOf(values.size)
      list = GrowableLongArray(elements.size)
      val index = list.size
      if (index < 0) {
        Errors.fail("")
        throw NullPointerException()
      }
      if (elements.size != 0) {
        val required = elements.size + index
        val current = list.content
        // For example, with capacity 4 and 10 required, max(10, 4*3/2=6) gives 10; with 5 required
        // it gives 6.
        if (current.size < required) {
          // Grows by half, or to the required size if that is larger.
          list.content = current.copyOf(maxOf(required, current.size * 3 / 2))
        }
        val content = list.content
        val size = list.size
        // This shifts any existing tail right to open a gap at index; when index equals size, this
        // is an append and the shift is skipped.
        if (index != size) {
          content.copyInto(content, elements.size + index, index, size)
        }
        elements.copyInto(content, index)
        list.size += elements.size
      }
    } else {
      // A null array yields an empty list built with argument 16 instead of a copy.
      list = GrowableLongArray(16)
    }
    this.value = list
  }

  override fun toString(): String = when (type) {
    // Other fields are printed as fixed values; only the project id varies.
    0 -> "[ProjectId: ${this.value}, " +
      "UserId: null, LogLevel: ${LogLevel.None}, ApplicationFramework: ${ApplicationFramework.Native}, ]"
    else -> super.toString()
  }
}
