package dateformat

import datetime.DeliveryDateTime

/** Writes times in one joda-style pattern (e.g. "YYYYMMddHHmmss"); see [forPattern]. */
class DateFormatter private constructor(private val pattern: String) {
    /** [time] in this formatter's pattern, in the time's own zone. */
    fun format(time: DeliveryDateTime): String = time.format(pattern)

    companion object {
        fun forPattern(pattern: String): DateFormatter = DateFormatter(pattern)
    }
}
