/*
 * Request body that sends a list of dishes for one shopping cart, identified by its GUID, along
 * with culture strings. Jackson ignores unknown JSON properties when reading, and leaves out empty
 * values such as an empty list when writing. The parcel layout is the dish count, each dish, and
 * then the three strings.
 */
package com.alvora.tbapp.features.dish.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import app.language.LanguageSettings

/**
 * The uiCulture default is read from LanguageSettings.languageCode each time an instance is built
 * without that argument.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SetDishListBody(
    val dishList: List<NextDishToSubmit>,
    val shoppingCartGuid: String,
    val culture: String = "he-IL",
    val uiCulture: String = LanguageSettings.languageCode
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetDishListBody> = SetDishListBodyCreator()
    }

    class SetDishListBodyCreator : Parcelable.Creator<SetDishListBody> {
        override fun createFromParcel(parcel: Parcel): SetDishListBody {
            return SetDishListBody(
                // count followed by each dish
                List(parcel.readInt()) { NextDishToSubmit.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SetDishListBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(dishList.size)
            dishList.forEach { it.writeToParcel(dest, flags) }
            // These strings are written after the dish list, in the same order the creator reads
            // them.
            writeString(shoppingCartGuid)
            writeString(culture)
            writeString(uiCulture)
        }
    }
}
