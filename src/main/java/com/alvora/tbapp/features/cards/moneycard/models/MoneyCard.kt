/*
 * Models a money card that is filled from JSON by Jackson and passed between Android components as
 * a Parcelable. Jackson sets only the fields that carry a JsonProperty name; the holder,
 * limitation and credit fields are JsonIgnore, so they keep their defaults unless code sets them
 * after parsing. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, so any new field has to be added at the same position in both.
 */
package com.alvora.tbapp.features.cards.moneycard.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the parse, and serialization leaves out empty
 * values such as empty strings and an empty limitation set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MoneyCard(

    @JsonProperty("FullMcNumber")
    var fullCardNumber: String = "",

    @JsonProperty("MoneycardId")
    var cardId: String = "",

    @JsonProperty("CompanyId")
    var companyId: String = "",

    @JsonProperty("MoneycardLastDigits")
    var lastDigits: String = "",

    @JsonProperty("MoneycardActivated")
    var activated: Boolean = false,

    @JsonProperty("EnableNewCardRequest")
    var enableNewCardRequest: Boolean = false,

    @JsonProperty("ShowMoneycardPolicy")
    var showCardPolicy: Boolean = false,

    @JsonProperty("DisableMcLinks")
    var disableLinks: Boolean = false,

    @JsonProperty("MoneycardImageLinkClass")
    var imageLinkClass: String = "",

    @JsonProperty("MoneycardImageClass")
    var imageClass: String = "",

    @JsonProperty("CardName")
    var cardName: String = "",

    @JsonIgnore
    var holderId: String = "",

    @JsonIgnore
    var holderName: String = "",

    @JsonIgnore
    var limitations: Set<MoneyCardLimitation> = HashSet(),

    @JsonIgnore
    var isAlvoRaCredit: Boolean = false,

    @JsonIgnore
    var alvoRaCreditBudget: Double = 0.0
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullCardNumber)
        dest.writeString(cardId)
        dest.writeString(companyId)
        dest.writeString(lastDigits)
        // Booleans are written as 1 or 0, and createFromParcel turns them back with != 0.
        dest.writeInt(if (activated) 1 else 0)
        dest.writeInt(if (enableNewCardRequest) 1 else 0)
        dest.writeInt(if (showCardPolicy) 1 else 0)
        dest.writeInt(if (disableLinks) 1 else 0)
        dest.writeString(imageLinkClass)
        dest.writeString(imageClass)
        dest.writeString(cardName)
        dest.writeString(holderId)
        dest.writeString(holderName)
        // The count goes first so the reader knows how many names follow: a set of GOV and
        // CARD_REQUEST is written as 2, "GOV", "CARD_REQUEST".
        dest.writeInt(limitations.size)
        limitations.forEach {
            dest.writeString(it.name)
        }
        dest.writeInt(if (isAlvoRaCredit) 1 else 0)
        dest.writeDouble(alvoRaCreditBudget)
    }

    companion object CREATOR : Parcelable.Creator<MoneyCard> {
        override fun createFromParcel(parcel: Parcel): MoneyCard {
            // The !! holds because the writer only ever writes non-null String fields in this
            // exact order.
            val cardNumber = parcel.readString()!!
            val cardId = parcel.readString()!!
            val companyId = parcel.readString()!!
            val lastDigits = parcel.readString()!!
            val cardActivated = parcel.readInt() != 0
            val enableNewCardRequest = parcel.readInt() != 0
            val showCardPolicy = parcel.readInt() != 0
            val disableLinks = parcel.readInt() != 0
            val imageClassLink = parcel.readString()!!
            val imageClass = parcel.readString()!!
            val cardName = parcel.readString()!!
            val holderId = parcel.readString()!!
            val holderName = parcel.readString()!!
            val limitationSize = parcel.readInt()
            // A LinkedHashSet keeps the limitations in the order they were read from the parcel.
            val limitations = LinkedHashSet<MoneyCardLimitation>(limitationSize)
            for (n in 0 until limitationSize) {
                // valueOf throws IllegalArgumentException for a name that matches no constant, so
                // renaming a constant breaks reading parcels written with the old name.
                limitations.add(MoneyCardLimitation.valueOf(parcel.readString()!!))
            }
            val isAlvoRaCredit = parcel.readInt() != 0
            val alvoRaCreditBudget = parcel.readDouble()


            // The arguments are positional and must follow the constructor's parameter order.
            return MoneyCard(
                cardNumber,
                cardId,
                companyId,
                lastDigits,
                cardActivated,
                enableNewCardRequest,
                showCardPolicy,
                disableLinks,
                imageClassLink,
                imageClass,
                cardName,
                holderId,
                holderName,
                limitations,
                isAlvoRaCredit,
                alvoRaCreditBudget
            )
        }

        /**
         * Android uses this to create typed arrays of MoneyCard when it unparcels them.
         */
        override fun newArray(size: Int): Array<MoneyCard?> {
            return arrayOfNulls(size)
        }
    }
}
