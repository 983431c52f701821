/*
 * Stores a review summary, the number of reviews and a total rank, parsed from JSON with unknown
 * fields ignored. It goes through a Parcel as an int then a double, and RankCreator reads them
 * back in that order.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Rank(

    @JsonProperty("numOfReviews")
    val numOfReviews: Int = 0,

    @JsonProperty("totalRank")
    val totalRank: Double = 0.0

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numOfReviews)
        parcel.writeDouble(totalRank)
    }

    companion object {
        @JvmField
        val CREATOR = RankCreator()
    }

    class RankCreator : Parcelable.Creator<Rank> {
        override fun createFromParcel(parcel: Parcel): Rank {
            // The int is read before the double to mirror writeToParcel; reversing either side
            // would misread the values.
            return Rank(parcel.readInt(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Rank?> {
            return arrayOfNulls(size)
        }
    }
}
