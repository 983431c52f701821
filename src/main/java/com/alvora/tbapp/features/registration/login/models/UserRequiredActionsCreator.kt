/*
 * Rebuilds UserRequiredActions from a Parcel. Kotlin evaluates constructor arguments left to
 * right, so the reads follow writeToParcel's order: two int flags, then a form marker and the
 * optional form, then the type.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcel
import android.os.Parcelable

import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsForm

class UserRequiredActionsCreator : Parcelable.Creator<UserRequiredActions> {
    override fun createFromParcel(parcel: Parcel): UserRequiredActions {
        return UserRequiredActions(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else UpdateUserDetailsForm.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<UserRequiredActions?> {
        return arrayOfNulls(size)
    }
}
