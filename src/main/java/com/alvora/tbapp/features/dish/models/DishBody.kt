/*
 * Bundles a user id, a cart guid, resId, an optional DishToSubmit and the site and index values,
 * mapped to JSON by Jackson and passed between components as a Parcelable. On JSON input unknown
 * keys are skipped, and on output null and empty values are left out. writeToParcel and CREATOR
 * must walk the same field order, with a presence flag before each nullable field that is not a
 * string.
 */
package com.alvora.tbapp.features.dish.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DishBody(
    @JsonProperty("encryptedUserId")
    var encryptedUserId: String?,
    @JsonProperty("shoppingCartGuid")
    var shoppingCartGuid: String,
    @JsonProperty("ResId")
    var resId: Int,
    @JsonProperty("dishToSubmit")
    var dishToSubmit: DishToSubmit? = null,
    @JsonProperty("Domainid")
    var domainId: String? = "10Bis",
    @JsonProperty("Websiteid")
    var websiteId: String? = "10Bis",
    @JsonProperty("DishIndex")
    var dishIndex: Int? = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(encryptedUserId)
        writeString(shoppingCartGuid)
        writeInt(resId)
        // Nullable values are preceded by a presence flag
        if (dishToSubmit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object writes its fields inline, and the reader restores it through
            // DishToSubmit's CREATOR, so both sides depend on that type's parcel format.
            dishToSubmit!!.writeToParcel(this, flags)
        }
        writeString(domainId)
        writeString(websiteId)
        if (dishIndex == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(dishIndex!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DishBody> = object : Parcelable.Creator<DishBody> {
            // Reads in the order written; a null cart guid throws, and a null string or a zero
            // flag comes back as null rather than as a constructor default such as "10Bis" or 0.
            override fun createFromParcel(source: Parcel): DishBody = DishBody(
                source.readString(),
                source.readString()!!,
                source.readInt(),
                if (source.readInt() == 0) null else parcelableCreator<DishToSubmit>().createFromParcel(source),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null
            )
            override fun newArray(size: Int): Array<DishBody?> = arrayOfNulls(size)
        }
    }
}
