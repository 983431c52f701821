/*
 * Describes one menu category and its dishes. It is read from JSON that names fields either with
 * capitalized keys such as CategoryID and DishList or with camel-case keys such as id and dishes.
 */
package com.alvora.tbapp.features.restaurants.menu.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.alvora.tbapp.features.dish.models.Dish
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a category with missing keys still builds: a missing id stays -1
 * and a missing list stays empty. iconUrl may be null, but it starts as an empty string.
 */
@Parcelize
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class RestaurantMenuCategory(@JsonAlias("CategoryID", "id") var id: Int = -1,
                                  @JsonAlias("CategoryDesc", "description") var description: String = "",
                                  @JsonAlias("CategoryName", "name") var name: String = "",
                                  @JsonAlias("DishList", "dishes") var dishList: List<Dish> = emptyList(),
                                  @JsonAlias("IconUrl", "iconUrl") var iconUrl: String? = "") : Parcelable
