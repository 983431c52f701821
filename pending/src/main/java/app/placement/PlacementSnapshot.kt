/*
 * Holds one item's placement: packed offsets, a size, optional child sizes and item info. equals
 * tests key, main-axis offset and size with plain comparisons before calling OffsetEquality for
 * the scroll and cross-axis offsets, and hashCode folds each long in through HashMixer with factor
 * 31, adding the item info hash last.
 */
package app.placement

import androidx.compose.foundation.lazy.layout.e_2

import units.OffsetEquality

import util.HashMixer

class PlacementSnapshot(
    val key: Long,
    val mainAxisOffset: Long,
    val scrollOffset: Long,
    val crossAxisOffset: Long,
    val size: Long,
    val childSizes: FloatArray?,
    val itemInfo: e_2.a_2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacementSnapshot) return false

        if (key != other.key) return false
        if (mainAxisOffset != other.mainAxisOffset) return false
        if (size != other.size) return false
        if (!OffsetEquality.areEqual(scrollOffset, other.scrollOffset)) return false
        if (!OffsetEquality.areEqual(crossAxisOffset, other.crossAxisOffset)) return false
        // Child sizes are compared by reference, not by content.
        if (childSizes != null) {
            if (other.childSizes == null) return false
            if (childSizes !== other.childSizes) return false
        } else if (other.childSizes != null) return false
        if (itemInfo != other.itemInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode() * 31
        result = HashMixer.mix(result, 31, mainAxisOffset)
        result = HashMixer.mix(result, 31, size)
        result = HashMixer.mix(result, 31, scrollOffset)
        result = HashMixer.mix(result, 31, crossAxisOffset)
        // Uses the content hash of the child sizes, or 0 when there are none; arrays that are the
        // same object always share this hash, so it agrees with equals on this field.
        result = (result + (childSizes?.contentHashCode() ?: 0)) * 31
        return itemInfo.hashCode() + result
    }
}
