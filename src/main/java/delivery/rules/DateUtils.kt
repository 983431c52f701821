/*
 * Decides whether the offered dates come down to a single day that is also today. It groups items
 * by their raw date string, then compares the one parsed date with the device's current local
 * date.
 */
package delivery.rules

import com.alvora.tbapp.features.restaurants.models.AvailableFutureDatesAndTimesItem
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object DateUtils {
    /**
     * A null list gives false. An empty list gives zero groups, so the size check fails before any
     * parsing happens.
     */
    fun isSingleDate(availableDatesAndTimes: List<AvailableFutureDatesAndTimesItem>?): Boolean {
        val dateConverter = DateTimeFormat.forPattern("dd/MM/yyyy")
        val today = LocalDate()
        return availableDatesAndTimes?.let {
            // Items with identical date strings end up in one list, so three items all carrying
            // the same string give a single group.
            val dataMap =
                availableDatesAndTimes.groupingBy { it.date }.aggregate { key, accumulator: MutableList<AvailableFutureDatesAndTimesItem>?, element, first ->
                    val list = accumulator ?: mutableListOf()
                    list.apply { add(element) }
                }
            // This return exits isSingleDate directly. A date string not in dd/MM/yyyy form makes
            // parseDateTime throw.
            return dataMap.size == 1 && dateConverter.parseDateTime(dataMap.values.firstOrNull()?.firstOrNull()?.date)
                .let {
                    // Only the calendar day of the parsed value is kept, in its own chronology, so
                    // the comparison with today ignores the time of day.
                    LocalDate(
                        it.millis,
                        it.chronology
                    )
                } == today
        } ?: false
    }
}
