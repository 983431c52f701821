/*
 * Holds one restaurant group page as deserialized from JSON by Jackson, and also implements
 * Parcelable so it can be passed in a Bundle. Unknown JSON fields are ignored, and missing ones
 * keep their defaults. writeToParcel and the Parcel constructor must use the same field order,
 * because the constructor reads values back purely by position. CREATOR is what Android uses to
 * rebuild an instance from a Parcel.
 */
package com.alvora.tbapp.features.grouppage.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Represents group page response.
 *
 * @property restaurantGroupId - Id.
 * @property profileImage - Profile image url.
 * @property description - Description text.
 * @property resGroupPageType - Type.
 * @property restaurants - List of [Restaurant].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GroupPageResponse(
    @JsonProperty("restaurantGroupId")
    var restaurantGroupId: Int = 0,

    @JsonProperty("name")
    var name: String = "",

    @JsonProperty("profileImage")
    var profileImage: String = "",

    @JsonProperty("description")
    var description: String = "",

    @JsonProperty("resGroupPageType")
    var resGroupPageType: RestaurantGroupPageType = RestaurantGroupPageType.CHAIN,

    @JsonProperty("coverImageUrl")
    var coverImageUrl: String = "",

    @JsonProperty("restaurants")
    var restaurants: List<Restaurant> = emptyList(),
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! means a null string in
     * the parcel throws, and valueOf throws for an unknown enum name.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        RestaurantGroupPageType.valueOf(source.readString()!!),
        source.readString()!!,
        source.readInt().let { size ->
            @Suppress("UNCHECKED_CAST")
            ArrayList<Restaurant?>(size).apply {
                // The list is size-prefixed: for two restaurants, 2 is read first and then the
                // loop reads two parcelables. The unchecked cast accepts any null entries
                // unchanged.
                repeat(size) { add(source.readParcelable(GroupPageResponse::class.java.classLoader)) }
            } as List<Restaurant>
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(restaurantGroupId)
            writeString(name)
            writeString(profileImage)
            writeString(description)
            // Writes the enum constant name, such as CHAIN rather than Chain, because the
            // constructor restores it with valueOf.
            writeString(resGroupPageType.name)
            writeString(coverImageUrl)
            writeInt(restaurants.size)
            restaurants.forEach { writeParcelable(it, flags) }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPageResponse> = object : Parcelable.Creator<GroupPageResponse> {
            override fun createFromParcel(source: Parcel): GroupPageResponse = GroupPageResponse(source)
            override fun newArray(size: Int): Array<GroupPageResponse?> = arrayOfNulls(size)
        }
    }
}
