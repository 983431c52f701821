/*
 * Holds one dish selection to be submitted, with mutable fields and a list of choices. fromDish
 * builds it from a Dish. writeToParcel and NextDishToSubmitCreator flatten and rebuild it by hand.
 * Both must handle the fields in the same order: six scalar fields, then the choice count, then
 * each choice's own parcel data.
 */
package com.alvora.tbapp.features.dish.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class NextDishToSubmit(
    var dishId: Int = -1,
    var categoryId: Int = -1,
    var quantity: Int = 0,
    var assignedUserId: Int = 0,
    var dishNotes: String = "",
    var shoppingCartDishId: Int = 0,
    var choices: List<NextChoiceToSubmit> = emptyList()
) : Parcelable {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextDishToSubmit> = NextDishToSubmitCreator()

        fun fromDish(dish: Dish): NextDishToSubmit =
            with(dish) {
                NextDishToSubmit(
                    dishId = dishId,
                    categoryId = categoryID.takeIf { it != -1 } ?: dish.dishOwnerId,
                    quantity = quantity,
                    assignedUserId = dishUserId,
                    dishNotes = dishNotes,
                    shoppingCartDishId = orderIndex,
                    choices = choices.map { choice ->
                        with(choice) {
                            NextChoiceToSubmit(
                                id,
                                subsChosen.map {
                                    NextSubChoiceToSubmit(subId = it.id)
                                }
                            )
                        }
                    }
                )
            }
    }

    class NextDishToSubmitCreator : Parcelable.Creator<NextDishToSubmit> {
        override fun createFromParcel(parcel: Parcel): NextDishToSubmit {
            // Reads the values back in exactly the order writeToParcel wrote them. The non-null
            // assertion on the string depends on dishNotes being written as a non-null String.
            return NextDishToSubmit(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                // count followed by each choice
                List(parcel.readInt()) { parcelableCreator<NextChoiceToSubmit>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<NextDishToSubmit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(dishId)
            writeInt(categoryId)
            writeInt(quantity)
            writeInt(assignedUserId)
            writeString(dishNotes)
            writeInt(shoppingCartDishId)
            // The size goes before the elements so the creator knows how many choices to read. For
            // example, two choices write 2 and then two choice payloads.
            writeInt(choices.size)
            choices.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
