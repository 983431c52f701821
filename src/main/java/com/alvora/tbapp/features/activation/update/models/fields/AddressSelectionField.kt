/*
 * A user-info field filled by choosing an address rather than typing one. Its validity depends
 * only on whether chosenAddress has been set. Only the base fields are parcelled, and its creator
 * rebuilds it with readFields.
 */
package com.alvora.tbapp.features.activation.update.models.fields

import android.os.Parcel
import android.os.Parcelable

class AddressSelectionField : UserInfoField() {

    var chosenAddress: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the base fields are written, so chosenAddress does not survive a parcel round-trip.
        super.writeToParcel(dest, flags)
    }

    /**
     * The typed input is ignored; any non-null chosenAddress passes, even an empty one.
     */
    override fun validate(input: CharSequence?) = chosenAddress != null

    class ParcelCreator : Parcelable.Creator<AddressSelectionField> {
        override fun createFromParcel(parcel: Parcel): AddressSelectionField {
            // The new instance starts with chosenAddress null, and only the base fields are
            // restored.
            return AddressSelectionField().apply { readFields(parcel) }
        }

        override fun newArray(size: Int): Array<AddressSelectionField?> = arrayOfNulls(size)
    }

    companion object {
        const val TYPE_NAMING_OPTION_1 = "SelectList"

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
