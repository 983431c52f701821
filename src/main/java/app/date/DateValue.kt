package app.date

import java.util.Calendar

/**
 * A calendar day without its year: day of month and month (1-12). The no-argument form is today.
 */
data class DateValue(val day: Int, val month: Int) {
    constructor() : this(Calendar.getInstance())

    private constructor(calendar: Calendar) : this(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1)
}
