package app.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Reads dates written in one pattern (e.g. "dd/MM/yyyy") into their day and month.
 */
class DateFormatter private constructor(private val pattern: String) {

    /** Throws ParseException when text is null or does not match the pattern. */
    fun parse(text: String?): DateValue {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat(pattern, Locale.US).parse(text ?: "")
        return DateValue(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1)
    }

    companion object {
        fun create(pattern: String): DateFormatter = DateFormatter(pattern)
    }
}
