/*
 * Holds one ordered dish in the shape sent to the server, with each sent field, including the
 * choices list, written under a fixed key. Name, price, popularity and the age flag are
 * JsonIgnore, so they are not serialised and stay on the device for display.
 */
package com.alvora.tbapp.features.dish.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * As a plain class rather than a data class, it compares by reference.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class DishToSubmit(

        @JsonProperty("ID")
        var id: Int = -1,

        @JsonProperty("DishOwnerId")
        var dishOwnerId: Int = -1,

        @JsonProperty("Quantity")
        var quantity: Int = 0,

        @JsonProperty("AssignedUserId")
        var assignedUserId: Int = 0,

        @JsonProperty("DishNotes")
        var dishNotes: String = "",

        @JsonProperty("orderIndex")
        var dishIndex: Int = 0,

        @JsonProperty("categoryID")
        var categoryID: Int = -1,

        @JsonIgnore
        var popular: Boolean = false,

        @JsonProperty("Choices")
        var choices: List<DishChoice> = emptyList(),

        @JsonIgnore
        var name: String = "",

        @JsonIgnore
        var price: Double = 0.0,

        @JsonIgnore
        var isAgeRestricted: Boolean = false


) : Parcelable
