/*
 * Dish models a menu item that is read from and written to JSON through Jackson and passed between
 * Android components as a Parcelable. The JSON aliases let one class accept several spellings of
 * the same key, and unknown keys are skipped. Fields marked JsonIgnore stay out of JSON but still
 * travel through the parcel. writeToParcel and CREATOR.createFromParcel must handle exactly the
 * same fields in exactly the same order, because a parcel carries no field names.
 */
package com.alvora.tbapp.features.dish.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.UUID

/**
 * Unknown JSON keys are dropped instead of failing the parse, and on output empty strings and
 * empty lists are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Dish(
  @JsonAlias("DishId", "ID", "id") var dishId: Int = -1, @JsonAlias("DishName", "name") var dishName: String = "",
  @JsonAlias("DishDescription", "description") var dishDescription: String = "",
  @JsonAlias("DishPrice", "SingleDishPrice", "price") var dishPrice: Double = 0.0,
  @JsonAlias("CategoryID", "categoryId") var categoryID: Int = -1,
  @JsonProperty("DishOwnerId") var dishOwnerId: Int = -1,
  @JsonAlias("Choices", "choices") var choices: List<DishChoice> = emptyList(),
  @JsonProperty("ThereAreNoChoices") var thereAreNoChoices: Boolean = false,
  @JsonProperty("Quantity") var quantity: Int = 0,
  @JsonAlias("OrderIndex", "DishShoppingCartIndex") var orderIndex: Int = 0,
  @JsonProperty("DishNotes") var dishNotes: String = "",
  @JsonProperty("TotalDishViewPrice") var totalDishViewPrice: Double = 0.0,
  @JsonProperty("TotalPriceAfterDiscount") var totalPriceAfterDiscount: Double = 0.0,
  @JsonProperty("popular") var popular: Boolean = false,
  @JsonProperty("popularityScore") var popularityScore: Int = 0,
  @JsonAlias("DishUserName", "AssignedUserName") var dishUserName: String = "",
  @JsonAlias("DishUserId", "AssignedUserId") var dishUserId: Int = 0,
  @JsonAlias("pricePerMeasurementUnit") var pricePerMeasurementUnit: Double = 0.0,
  @JsonAlias("measurementUnit") var measurementUnit: MeasurementUnit = MeasurementUnit.None,
  @JsonAlias("measurementUnitScale") var measurementUnitScale: Int = 0,
  @JsonProperty("MinimalQuantity") var minimalQuantity: Int = 1,
  @JsonAlias("DishImageUrl", "imageUrl") var dishImageUrl: String = "",
  @JsonProperty("DishOwnerName") var dishOwnerName: String = "",
  @JsonProperty("SingleDishPriceWithSubs") var singleDishPriceWithSubs: Double = 0.0,
  @JsonAlias("EnableComment", "enableComment") var enableComment: Boolean = true,
  @JsonAlias("AgeRestricted", "ageRestricted") var isAgeRestricted: Boolean = false,
  @JsonAlias("RestrictionAge", "restrictionAge") var restrictionAge: String = "",
  @JsonAlias("HasHighSugar", "hasHighSugar") var hasHighSugar: Boolean = false,
  @JsonAlias("HasHighSodium", "hasHighSodium") var hasHighSodium: Boolean = false,
  @JsonAlias("HasHighSaturatedFat", "hasHighSaturatedFat") var hasHighSaturatedFat: Boolean = false,
  @JsonAlias("HasGreenSymbol", "hasGreenSymbol") var hasGreenSymbol: Boolean = false,
  @JsonAlias("AlcoholPercentage", "AlcoholPercentage") var alcoholPercentage: Double = 0.0,
  @JsonIgnore var subsNames: List<String> = emptyList(),
  @JsonIgnore var categoryIndex: Int = 0,
  @JsonIgnore var tabIndex: Int = 0,
  @JsonIgnore val dishItemKey: String = UUID.randomUUID().toString()
) : Parcelable {

  // Only the id is hashed, which stays consistent with equals because equal dishes always share an
  // id. Two dishes with the same id but different choices land in the same hash bucket and are
  // then told apart by equals.
  override fun hashCode(): Int {
    return dishId
  }


  // Every field other than dishId and choices is ignored here, including quantity, notes, prices
  // and dishItemKey. For example, two dishes with id 7, identical choices and quantities 1 and 3
  // compare equal. The choices lists are compared element by element using DishChoice's own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other is Dish) {
      // dishes with the same id but different choices are not equal
      if (other.dishId == dishId && other.choices == choices) {
        return true
      }
    }
    return false
  }

  // Lists every constructor property, including the JsonIgnore ones, in declaration order.
  override fun toString(): String {
    return "Dish(dishId=$dishId, dishName=$dishName, dishDescription=$dishDescription, dishPrice=$dishPrice, " +
      "categoryID=$categoryID, dishOwnerId=$dishOwnerId, choices=$choices, thereAreNoChoices=$thereAreNoChoices, " +
      "quantity=$quantity, orderIndex=$orderIndex, dishNotes=$dishNotes, totalDishViewPrice=$totalDishViewPrice, " +
      "totalPriceAfterDiscount=$totalPriceAfterDiscount, popular=$popular, popularityScore=$popularityScore, " +
      "dishUserName=$dishUserName, dishUserId=$dishUserId, pricePerMeasurementUnit=$pricePerMeasurementUnit, " +
      "measurementUnit=$measurementUnit, measurementUnitScale=$measurementUnitScale, minimalQuantity=$minimalQuantity, " +
      "dishImageUrl=$dishImageUrl, dishOwnerName=$dishOwnerName, singleDishPriceWithSubs=$singleDishPriceWithSubs, " +
      "enableComment=$enableComment, isAgeRestricted=$isAgeRestricted, restrictionAge=$restrictionAge, " +
      "hasHighSugar=$hasHighSugar, hasHighSodium=$hasHighSodium, hasHighSaturatedFat=$hasHighSaturatedFat, " +
      "hasGreenSymbol=$hasGreenSymbol, alcoholPercentage=$alcoholPercentage, subsNames=$subsNames, " +
      "categoryIndex=$categoryIndex, tabIndex=$tabIndex, dishItemKey=$dishItemKey)"
  }


  // Returns 0 because the parcel holds no special objects such as file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // Fields are written in constructor-parameter order so that CREATOR can pass each read value
  // positionally into the constructor. Adding, removing or reordering a field here without the
  // same change in CREATOR shifts every later read.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(dishId)
    dest.writeString(dishName)
    dest.writeString(dishDescription)
    dest.writeDouble(dishPrice)
    dest.writeInt(categoryID)
    dest.writeInt(dishOwnerId)
    // The count goes first so the reader knows how many DishChoice records follow inline.
    dest.writeInt(choices.size)
    choices.forEach {
      it.writeToParcel(dest, flags)
    }
    // Booleans are stored as 1 or 0 and are read back as value != 0.
    dest.writeInt(if (thereAreNoChoices) 1 else 0)
    dest.writeInt(quantity)
    dest.writeInt(orderIndex)
    dest.writeString(dishNotes)
    dest.writeDouble(totalDishViewPrice)
    dest.writeDouble(totalPriceAfterDiscount)
    dest.writeInt(if (popular) 1 else 0)
    dest.writeInt(popularityScore)
    dest.writeString(dishUserName)
    dest.writeInt(dishUserId)
    dest.writeDouble(pricePerMeasurementUnit)
    // The enum is stored by its constant name and restored with valueOf, so both sides must have
    // the same constant names.
    dest.writeString(measurementUnit.name)
    dest.writeInt(measurementUnitScale)
    dest.writeInt(minimalQuantity)
    dest.writeString(dishImageUrl)
    dest.writeString(dishOwnerName)
    dest.writeDouble(singleDishPriceWithSubs)
    dest.writeInt(if (enableComment) 1 else 0)
    dest.writeInt(if (isAgeRestricted) 1 else 0)
    dest.writeString(restrictionAge)
    dest.writeInt(if (hasHighSugar) 1 else 0)
    dest.writeInt(if (hasHighSodium) 1 else 0)
    dest.writeInt(if (hasHighSaturatedFat) 1 else 0)
    dest.writeInt(if (hasGreenSymbol) 1 else 0)
    dest.writeDouble(alcoholPercentage)
    // Paired with createStringArrayList on the read side.
    dest.writeStringList(subsNames)
    dest.writeInt(categoryIndex)
    dest.writeInt(tabIndex)
    // Writing the key keeps the restored dish's dishItemKey unchanged instead of letting the
    // default generate a new random UUID.
    dest.writeString(dishItemKey)
  }

  companion object {

    /**
     * JvmField makes CREATOR a static field, where Android's Parcel looks it up by name.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Dish> = object : Parcelable.Creator<Dish> {
      override fun createFromParcel(parcel: Parcel): Dish {
        // Each argument reads the next value in write order. For choices, the count is read first
        // and then that many DishChoice records are read from the same parcel. Every string uses
        // !!, so a null where a string was written throws.
        return Dish(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readDouble(),
          parcel.readInt(),
          parcel.readInt(),
          (0 until parcel.readInt()).map { DishChoice.CREATOR.createFromParcel(parcel) },
          parcel.readInt() != 0,
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readInt() != 0,
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readDouble(),
          MeasurementUnit.valueOf(parcel.readString()!!),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readDouble(),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readDouble(),
          parcel.createStringArrayList()!!,
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString()!!
        )
      }

      // Returns an array of the requested size with every slot null, for the framework to fill.
      override fun newArray(size: Int): Array<Dish?> {
        return arrayOfNulls(size)
      }
    }
  }
}
