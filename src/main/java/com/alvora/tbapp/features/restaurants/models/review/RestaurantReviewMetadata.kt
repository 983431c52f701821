/*
 * Holds a restaurant's review count and average score, read from the JSON keys "Count" and "Score"
 * while unknown keys are ignored. It is passed between Android components as a Parcelable.
 */
package com.alvora.tbapp.features.restaurants.models.review

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantReviewMetadata(

        @JsonProperty("Count")
        var reviewCount: Long = 0,

        @JsonProperty("Score")
        var reviewScore: Double = 0.0): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // Writes the count first and the score second. createFromParcel must read them back in this
    // order, as a Long and then a Double.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(reviewCount)
        dest.writeDouble(reviewScore)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantReviewMetadata> {
        override fun createFromParcel(parcel: Parcel): RestaurantReviewMetadata {
            // Arguments are evaluated left to right, so the count is read before the score.
            return RestaurantReviewMetadata(parcel.readLong(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<RestaurantReviewMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
