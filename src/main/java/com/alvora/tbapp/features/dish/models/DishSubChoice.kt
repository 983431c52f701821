/*
 * Models one sub option of a dish choice, read from JSON whose key spelling varies, so most fields
 * take several aliases and unknown keys are skipped. It is Parcelable, so it can be passed between
 * Android components.
 */
package com.alvora.tbapp.features.dish.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * With NON_EMPTY, serialisation leaves out null values and empty strings, so the blank default
 * strings are not written.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DishSubChoice(

        @JsonAlias("subId", "ID", "id")
        var id: Int = -1,

        @JsonAlias("Price", "price")
        var price: Double? = 0.0,

        @JsonAlias("Name", "name")
        var name: String? = "",

        @JsonProperty("ImageUrl")
        var imageUrl: String? = "",

        @JsonProperty("Description")
        var description: String? = "",

        @JsonAlias("CatalogId", "catalogId")
        var catalogId: String? = "",

        @JsonProperty("IsSubChosen")
        var selected: Boolean? = false,

        @JsonAlias("IsAgeRestricted", "ageRestricted")
        var isAgeRestricted: Boolean = false,

        @JsonAlias("RestrictionAge", "restrictionAge")
        var restrictionAge: String = ""

) : Parcelable {
        // Sub choices are compared by id only
        override fun equals(other: Any?): Boolean {
                // Two sub choices with the same id but a different price or selection count as
                // equal, so sets and list lookups treat them as one.
                return other is DishSubChoice && id == other.id
        }

        override fun hashCode(): Int {
                // Hashing only the id keeps HashSet and HashMap use consistent with equals.
                return id.hashCode()
        }
}
