/*
 * Wraps a single chosen sub-option id so it can be parcelled as one int. writeToParcel and
 * NextSubChoiceToSubmitCreator are mirror images of each other.
 */
package com.alvora.tbapp.features.dish.models

import android.os.Parcel
import android.os.Parcelable

data class NextSubChoiceToSubmit(
    var subId: Int = -1
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextSubChoiceToSubmit> = NextSubChoiceToSubmitCreator()
    }

    class NextSubChoiceToSubmitCreator : Parcelable.Creator<NextSubChoiceToSubmit> {
        override fun createFromParcel(parcel: Parcel): NextSubChoiceToSubmit {
            return NextSubChoiceToSubmit(
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<NextSubChoiceToSubmit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only subId, which matches the single readInt in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(subId)
        }
    }
}
