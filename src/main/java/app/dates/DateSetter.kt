package app.dates

import java.util.Date

/** Takes the date that the server last reported. */
interface DateSetter {

    /** Stores [date] as the server's current date. */
    fun setDate(date: Date)
}
