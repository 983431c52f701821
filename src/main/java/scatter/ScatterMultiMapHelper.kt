/*
 * Stores several values under one key of a MutableScatterMap by keeping either the single value
 * itself or a MutableScatterSet of values in the key's slot. Adding promotes a single value to a
 * set when a different value arrives. Removing drops the key once its set empties or its single
 * value is taken. The helpers use the map's internal arrays directly, which the file-level
 * suppression permits, so they depend on its slot and metadata layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package scatter

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

internal object ScatterMultiMapHelper {

    fun putMultiValue(map: MutableScatterMap<Any, Any>, key: Any, value: Any) {
        // findInsertIndex returns the slot of an existing key, or a negative number whose bit
        // inverse is a free slot.
        val index = map.findInsertIndex(key)
        val existing = if (index < 0) null else map.values[index]

        val newValue: Any = when {
            existing == null -> value // first time
            existing is MutableScatterSet<*> -> {
                @Suppress("UNCHECKED_CAST")
                (existing as MutableScatterSet<Any>).add(value)
                existing
            }
            // The very same reference already stored stays a single value instead of becoming a
            // set.
            existing === value -> existing
            else -> MutableScatterSet<Any>().also {
                it.add(existing)
                it.add(value)
            }
        }

        if (index < 0) {
            // Example: index -6 inverts to slot 5, where key and value are written directly.
            val slot = index.inv()
            map.keys[slot] = key
            map.values[slot] = newValue
        } else {
            map.values[index] = newValue
        }
    }

    fun removeMultiValue(map: MutableScatterMap<Any, Any>, key: Any, value: Any): Boolean {
        val existing = map[key] ?: return false
        if (existing is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            existing as MutableScatterSet<Any>
            val removed = existing.remove(value)
            if (removed && existing.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        // Single values match by equals here, but by reference in removeValueFromAll.
        if (existing == value) {
            map.remove(key)
            return true
        }
        return false
    }

    fun removeValueFromAll(map: MutableScatterMap<Any, Any>, value: Any) {
        // Walks every occupied slot, eight metadata bytes per group
        val m = map.metadata
        val end = m.size - 2
        if (end < 0) return
        for (i in 0..end) {
            val g = m[i]
            // Skips groups whose eight bytes are all empty or deleted; a byte with its high bit
            // clear marks an occupied slot.
            if ((g.inv() shl 7) and g and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Groups before end have 8 slots; at i equal to end, (0).inv() is -1 and ushr 31
                // gives 1, so only 7 are read.
                val slots = 8 - (i - end).inv().ushr(31)
                var s = 0
                var gg = g
                while (s < slots) {
                    if (gg and 0xFF < 0x80) {
                        val index = (i shl 3) + s
                        val existing = map.values[index]
                        val remove = when (existing) {
                            is MutableScatterSet<*> -> {
                                @Suppress("UNCHECKED_CAST")
                                existing as MutableScatterSet<Any>
                                existing.remove(value)
                                existing.isEmpty()
                            }
                            else -> existing === value
                        }
                        if (remove) {
                            map.removeValueAt(index)
                        }
                    }
                    gg = gg shr 8
                    s++
                }
                // Only the group at end has fewer than 8 slots, so the scan stops after it.
                if (slots != 8) return
            }
        }
    }
}
