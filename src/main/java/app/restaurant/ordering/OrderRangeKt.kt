package app.restaurant.ordering

import app.date.DateValue
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * True when the date is today's, the day a no-argument date holds: an order range whose date is
 * the default one (today) shows its time only.
 */
val DateTime.isDefault: Boolean @JvmName("isDefaultDateTime") get() = LocalDate(this) == LocalDate.now(zone)

/** True when the day and month are today's (DateValue() is today). */
val DateValue.isDefault: Boolean get() = this == DateValue()

/** [DateTime.isDefault] for a date-time that may be missing (then false). */
fun isDefault(dateTime: DateTime?): Boolean = dateTime?.isDefault == true
