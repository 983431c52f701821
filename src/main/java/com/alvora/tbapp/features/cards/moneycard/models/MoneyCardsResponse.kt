/*
 * Holds the user's money cards, an optional default card and a success flag decoded from JSON,
 * where unknown fields are ignored and empty or null values are left out when written. The same
 * data also flattens into an Android Parcel and is rebuilt from one, so writeToParcel and
 * MoneyCardCreator must walk the fields in the same order.
 */
package com.alvora.tbapp.features.cards.moneycard.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MoneyCardsResponse(

    @JsonProperty("UserMoneycardList")
    val moneyCards: List<MoneyCard> = emptyList(),

    @JsonProperty("DefaultMoneycard")
    val defaultMoneyCard: MoneyCard? = null,

    @JsonProperty("Success")
    val success: Boolean = false,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many cards follow; for example, two cards,
        // no default and success true write 2, card, card, 0, 1.
        dest.writeInt(moneyCards.size)
        for (card in moneyCards) {
            card.writeToParcel(dest, flags)
        }
        // 0 marks a missing default card, 1 a present one
        if (defaultMoneyCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultMoneyCard.writeToParcel(dest, flags)
        }
        // The Boolean is stored as 1 or 0 and is read back as true for any nonzero value.
        dest.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class MoneyCardCreator : Parcelable.Creator<MoneyCardsResponse> {
        override fun createFromParcel(parcel: Parcel): MoneyCardsResponse {
            // Reads follow exactly the write order, so a change on one side must be mirrored on
            // the other, or the later fields are read from the wrong position.
            val size = parcel.readInt()
            val moneyCards = ArrayList<MoneyCard>(size)
            var index = 0
            while (index != size) {
                moneyCards.add(MoneyCard.CREATOR.createFromParcel(parcel))
                index++
            }
            val defaultMoneyCard =
                if (parcel.readInt() == 0) null else MoneyCard.CREATOR.createFromParcel(parcel)
            val success = parcel.readInt() != 0
            return MoneyCardsResponse(moneyCards, defaultMoneyCard, success)
        }

        override fun newArray(size: Int): Array<MoneyCardsResponse?> =
            arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyCardsResponse> = MoneyCardCreator()
    }
}
