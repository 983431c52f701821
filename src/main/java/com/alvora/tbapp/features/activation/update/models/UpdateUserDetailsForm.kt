/*
 * Holds the list of user-info fields and two flags, filled from JSON by Jackson and passed between
 * Android components as a Parcelable. Jackson ignores unknown properties and leaves out empty
 * values when writing. writeToParcel writes the field count, then each field, then the two flags.
 * ParcelCreator reads them back in that same order, so the two must change together.
 */
package com.alvora.tbapp.features.activation.update.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateUserDetailsForm(
    @JsonProperty("UserInfoFields") var userInfoFields: List<UserInfoField> = emptyList(),
    @JsonProperty("CodeAuthenticationFeatureEnabled") var codeAuthenticationFeatureEnabled: Boolean = false,
    @JsonProperty("IsUpdatePasswordAfterResetPopup")
    var isUpdatePasswordAfterResetPopup: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field count goes first so the creator knows how many to read back
        dest.writeInt(userInfoFields.size)
        // writeParcelable records each field's class name, which lets the creator rebuild the
        // right subtype, such as EmailField.
        userInfoFields.forEach { dest.writeParcelable(it, flags) }
        // Booleans travel as ints; the creator treats any nonzero value as true.
        dest.writeInt(if (codeAuthenticationFeatureEnabled) 1 else 0)
        dest.writeInt(if (isUpdatePasswordAfterResetPopup) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<UpdateUserDetailsForm> {
        /**
         * readParcelable returns a nullable element, so the mapped list must be cast to
         * List<UserInfoField>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UpdateUserDetailsForm = UpdateUserDetailsForm(
            (0 until parcel.readInt()).map {
                // This class's loader is used to find the subtype's CREATOR while unparcelling.
                parcel.readParcelable<UserInfoField>(UpdateUserDetailsForm::class.java.classLoader)
            } as List<UserInfoField>,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<UpdateUserDetailsForm?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
