package datetime

import java.time.ZonedDateTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * A point in time in epoch milliseconds ([value]), formatted in [zone] (the default time zone when
 * null). The no-argument constructor takes the current time.
 */
class DeliveryDateTime(
    val value: Long = System.currentTimeMillis(),
    val zone: DateTimeZone? = null
) {
    constructor(other: DeliveryDateTime) : this(other.value, other.zone)

    constructor(millis: Long, zonedDateTime: ZonedDateTime) :
        this(millis, DateTimeZone.forID(zonedDateTime.zone.id))

    /** This time as a joda [DateTime]. */
    fun toDateTime(): DateTime = DateTime(value, zone ?: DateTimeZone.getDefault())

    /** This time formatted with the joda [pattern]. */
    fun toString(pattern: String): String = toDateTime().toString(pattern)

    /** This time formatted with the joda [pattern]. */
    fun format(pattern: String): String = toString(pattern)

    override fun equals(other: Any?): Boolean =
        other is DeliveryDateTime && other.value == value && other.zone == zone

    override fun hashCode(): Int = 31 * value.hashCode() + (zone?.hashCode() ?: 0)

    override fun toString(): String = toDateTime().toString()
}
