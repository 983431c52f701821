/*
 * The companion holds one shared instance of this reader with capacity 25.
 */
package app.work.internal

import app.font.TtfTableReader

class MaxSizeCache(capacity: Int) : TtfTableReader(capacity) {
    companion object {
        val DEFAULT_CAPACITY = MaxSizeCache(25)
    }
}
