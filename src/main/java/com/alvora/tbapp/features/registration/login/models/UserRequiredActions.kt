/*
 * Holds flags marking actions the user must take at once, detail update and money card activation,
 * along with the update form and activation type. Jackson skips unknown JSON keys when reading and
 * leaves empty values out when writing. writeToParcel and UserRequiredActionsCreator must keep the
 * same field order, because the parcel carries values by position only.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsForm

/**
 * User object, includes data that requires immediate action
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UserRequiredActions (
    @JsonProperty(value = "updateUserDetailsRequired")
    var updateUserDetailsRequired: Boolean = false,
    @JsonProperty(value = "moneycardActivationRequired")
    var moneyCardActivationRequired: Boolean = false,
    @JsonProperty(value = "updateUserDetailsForm")
    var updateUserDetailsForm: UpdateUserDetailsForm? = null,
    @JsonProperty(value = "moneycardActivationRequiredType")
    var moneyCardActivationRequiredType: String? = ""
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UserRequiredActions> = UserRequiredActionsCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and the creator treats any
        // nonzero int as true.
        dest.writeInt(if (updateUserDetailsRequired) 1 else 0)
        dest.writeInt(if (moneyCardActivationRequired) 1 else 0)
        // A 0 or 1 marker comes before the optional form, so the creator knows whether the form's
        // own fields follow.
        if (updateUserDetailsForm == null) dest.writeInt(0) else {
            dest.writeInt(1)
            updateUserDetailsForm!!.writeToParcel(dest, flags)
        }
        // Written last to match the creator's read order, and a null type is stored as a null
        // string.
        dest.writeString(moneyCardActivationRequiredType)
    }
}
