/*
 * Builds the registration request that Jackson serializes to JSON and that Android passes between
 * components as a Parcelable. In JSON, null fields are dropped, and the optional Facebook and
 * Google token objects are flattened into the top level instead of nested. For parcels, the
 * secondary constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * is what the platform calls to rebuild an instance.
 */
package com.alvora.tbapp.features.registration.register.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped
import com.alvora.tbapp.features.registration.login.models.FacebookLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleLoginBody

/**
 * GoogleLoginBody's generated creator (it is @Parcelize); taken outside the constructor call below, where the
 * compiled intrinsic fails the JVM's verifier.
 */
private fun readGoogleLoginBody(parcel: Parcel): GoogleLoginBody = parcelableCreator<GoogleLoginBody>().createFromParcel(parcel)

/**
 * NON_NULL only skips nulls, so empty-string defaults are still sent; only a null activationToken
 * or null token objects are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RegistrationBody(
    @JsonProperty("email")
    var email: String = "",

    @JsonProperty("Password")
    var password: String = "",

    @JsonProperty("FirstName")
    var firstName: String = "",

    @JsonProperty("LastName")
    var lastName: String = "",

    @JsonProperty("CellPhone")
    var phoneNumber: String = "",

    @JsonProperty("WantPromotion")
    var wantPromotion: Boolean = false,

    @JsonProperty("activationToken")
    var activationToken: String? = "",

    @JsonProperty("ShoppingCartGuid")
    var shoppingCartGuid: String = "",

    @JsonProperty("activationCode")
    var activationCode: String = "",

    @JsonUnwrapped
    var facebookTokens: FacebookLoginBody? = null,

    @JsonUnwrapped
    var googleTokens: GoogleLoginBody? = null,

    @JsonProperty("Domainid")
    var domainId: String = "10Bis",

    @JsonProperty("Websiteid")
    var websiteId: String = "10Bis"
) : Parcelable {

    // Any change to field order must be made here and in writeToParcel together, or later fields
    // read the wrong bytes. Each !! throws if a null string arrives; activationToken is the one
    // string read as nullable.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) FacebookLoginBody.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) readGoogleLoginBody(parcel) else null,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeInt(if (wantPromotion) 1 else 0)
        parcel.writeString(activationToken)
        parcel.writeString(shoppingCartGuid)
        parcel.writeString(activationCode)
        // A presence flag precedes each nested object, for example 0 alone when facebookTokens is
        // null, so the constructor knows whether to read one before the next field.
        if (facebookTokens != null) {
            parcel.writeInt(1)
            facebookTokens!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (googleTokens != null) {
            parcel.writeInt(1)
            googleTokens!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(domainId)
        parcel.writeString(websiteId)
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static CREATOR field that the Parcelable machinery
    // looks up.
    companion object CREATOR : Parcelable.Creator<RegistrationBody> {
        override fun createFromParcel(parcel: Parcel): RegistrationBody {
            return RegistrationBody(parcel)
        }

        /**
         * The array starts all null; the caller fills its slots.
         */
        override fun newArray(size: Int): Array<RegistrationBody?> {
            return arrayOfNulls(size)
        }
    }
}
