package app.dates

import java.util.Date

/** Gives the current date, as the server reports it. */
interface DateProvider {

    /** The current date. */
    fun getDate(): Date

    /** The current date; the same as [getDate]. */
    fun now(): Date = getDate()
}
