/*
 * Carries the card id, encrypted user id and shopping cart GUID as a Jackson JSON body and as a
 * Parcelable between Android components. JSON keys come from the JsonProperty names, so the field
 * shoppingCardGuid is sent as shoppingCartGuid. Unknown keys are ignored when reading.
 */
package com.alvora.tbapp.features.cards.creditcard

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CreditCardRequestBody(
    @JsonProperty("cardId")
    val cardId: String,
    @JsonProperty("encryptedUserId")
    val encryptedUserId: String,
    @JsonProperty("shoppingCartGuid")
    val shoppingCardGuid: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardRequestBody> =
            CreditCardRequestBodyCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(cardId)
            writeString(encryptedUserId)
            writeString(shoppingCardGuid)
        }
    }

    class CreditCardRequestBodyCreator : Parcelable.Creator<CreditCardRequestBody> {
        /**
         * Reads strings in the same order writeToParcel writes them. Each !! throws on a null
         * string, which writeToParcel never writes because all three properties are non-null.
         */
        override fun createFromParcel(source: Parcel): CreditCardRequestBody =
            CreditCardRequestBody(
                cardId = source.readString()!!,
                encryptedUserId = source.readString()!!,
                shoppingCardGuid = source.readString()!!
            )

        override fun newArray(size: Int): Array<CreditCardRequestBody?> = arrayOfNulls(size)
    }
}
