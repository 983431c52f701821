/*
 * Pairs a parameter name with a value of any type and makes the pair Parcelable; writeToParcel
 * writes the name and then the value, and CREATOR reads them back in that same order.
 */
package com.alvora.tbapp.analytics.trackers

import android.os.Parcel
import android.os.Parcelable

data class EventUserProperty(
        val eventParam: String,
        val value: Any
) : Parcelable  {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventUserProperty> = EventUserPropertyCreator()
    }

    class EventUserPropertyCreator : Parcelable.Creator<EventUserProperty> {
        override fun createFromParcel(source: Parcel): EventUserProperty {
            // Both reads use !!, so a null name or value in the parcel throws.
            return EventUserProperty(
                    source.readString()!!,
                    source.readValue(EventUserProperty::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<EventUserProperty?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventParam)
        dest.writeValue(value)
    }
}
