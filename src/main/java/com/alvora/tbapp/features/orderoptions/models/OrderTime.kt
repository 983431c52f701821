/*
 * Represents when an order is wanted: either the Asap singleton or a Future slot, each holding
 * date, time and time-range key/value pairs. Jackson picks the variant from a "type" property.
 * Parceling writes only a marker for Asap and writes Future's three pairs in a fixed order.
 */
package com.alvora.tbapp.features.orderoptions.models

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import features.orderoptions.state.TimeKeyValue

/**
 * These names are the "type" values Jackson writes and expects, so a payload with any other name
 * cannot be mapped to a subtype.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = OrderTime.Asap::class, name = "Asap"),
    JsonSubTypes.Type(value = OrderTime.Future::class, name = "Future")
)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type"
)
sealed class OrderTime(
    open var date: TimeKeyValue,
    open var time: TimeKeyValue,
    open var timeRange: TimeKeyValue
) : Parcelable {

    /**
     * Time and time range both use the ASAP marker as key and value, so they are not clock times.
     */
    object Asap : OrderTime(
        TimeKeyValue(AvailableFutureOrderDate.today, AvailableFutureOrderDate.today),
        TimeKeyValue(ASAP_TIME, ASAP_TIME),
        TimeKeyValue(ASAP_TIME, ASAP_TIME)
    ) {
        @JvmField
        val CREATOR: Parcelable.Creator<Asap> = object : Parcelable.Creator<Asap> {
            override fun createFromParcel(parcel: Parcel): Asap {
                // Reads the marker int written by writeToParcel so the parcel position stays
                // aligned, then ignores its value.
                parcel.readInt()
                return Asap
            }

            override fun newArray(size: Int): Array<Asap?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        // The singleton carries no state; a marker int is written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class Future(
        override var date: TimeKeyValue,
        override var time: TimeKeyValue,
        override var timeRange: TimeKeyValue
    ) : OrderTime(date, time, timeRange) {
        fun toDateTime(): DateTime {
            // The date key must read as dd/MM/yyyy and the time key as HH:mm, joined with no
            // separator, or Joda throws.
            return DateTimeFormat.forPattern("dd/MM/yyyyHH:mm").parseDateTime(date.key + time.key)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(date)
            dest.writeValue(time)
            dest.writeValue(timeRange)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Future> = object : Parcelable.Creator<Future> {
                // Reads the three values in the order writeToParcel wrote them, so a null or
                // non-TimeKeyValue entry fails the cast.
                override fun createFromParcel(parcel: Parcel): Future {
                    return Future(
                        parcel.readValue(Future::class.java.classLoader) as TimeKeyValue,
                        parcel.readValue(Future::class.java.classLoader) as TimeKeyValue,
                        parcel.readValue(Future::class.java.classLoader) as TimeKeyValue
                    )
                }

                override fun newArray(size: Int): Array<Future?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val DATE_FORMAT = "dd/M"
        private const val ASAP_TIME = "ASAP"
    }
}
