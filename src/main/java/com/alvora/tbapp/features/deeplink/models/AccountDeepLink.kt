/*
 * Carries an account deep link's source and referrer through an Android Parcel, writing both
 * strings in a fixed order that the creator reads back in that same order.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class AccountDeepLink(
    val source: String? = null,
    var referrer: String? = null
) : Parcelable {
    /**
     * True only when source equals the SETTINGS path; a null source gives false.
     */
    val isSourceSettings: Boolean
        get() = this.source == Source.SETTINGS.path

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(referrer)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class Source(val path: String) { SETTINGS("/settings") }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountDeepLink> {
            override fun createFromParcel(parcel: Parcel): AccountDeepLink {
                // Reads in write order, so source comes first and referrer second.
                return AccountDeepLink(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AccountDeepLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
