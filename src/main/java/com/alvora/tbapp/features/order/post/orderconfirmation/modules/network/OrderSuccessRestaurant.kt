package com.alvora.tbapp.features.order.post.orderconfirmation.modules.network

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.location.GeoPoint
import kotlinx.parcelize.Parcelize

//Entity, which represents restaurant properties of a successful order
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OrderSuccessRestaurant(@param:JsonProperty("restaurantId")
                                  var restaurantId: Int = -1,

                                  @param:JsonProperty("restaurantName")
                                  var restaurantName: String = "",

                                  @param:JsonProperty("restaurantPhone")
                                  var restaurantPhone: String = "",
                                  @param:JsonProperty("restaurantCity")
                                  var restaurantCity: String = "",

                                  @param:JsonProperty("location")
                                  var location: GeoPoint = GeoPoint(),

                                  @param:JsonProperty("fullAddress")
                                  var fullAddress: String = "",
                                  @param:JsonProperty("restaurantLogoUrl")
                                  var restaurantLogoUrl: String = "",
                                  @param:JsonProperty("isScoober")
                                  var isScoober: Boolean = false,
                                  @param:JsonProperty("BusinessType")
                                  var businessType: String = "") : Parcelable
