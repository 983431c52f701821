package app.dates

import java.util.Date

/**
 * One holder for the server's date: [setDate] keeps how far the server clock is from this device's
 * clock, and [getDate] gives the device's time moved by that offset. Until a server date arrives the
 * device's own time is given.
 */
class DateHolder : DateProvider, DateSetter {

    @Volatile
    private var offsetMillis: Long = 0L

    override fun setDate(date: Date) {
        offsetMillis = date.time - System.currentTimeMillis()
    }

    override fun getDate(): Date = Date(System.currentTimeMillis() + offsetMillis)
}
