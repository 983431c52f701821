/*
 * Models a dish choice with an id, two text fields, a pick limit, the offered and chosen
 * DishSubChoice lists and a forced flag. Jackson accepts several key spellings for most fields and
 * drops unknown keys. Identity rests only on id and the chosen list. As a Parcelable it writes
 * fields in a fixed order that CREATOR reads back, with each DishSubChoice nested in its own
 * parcel format.
 */
package com.alvora.tbapp.features.dish.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DishChoice(
    @JsonAlias("choiceId", "ID", "id")
    var id: Int = -1,
    @JsonAlias("TextBeforeChoosing", "textBeforeChoosing")
    var textBeforeChoosing: String? = "",
    @JsonProperty("TextAfterChoosing")
    var textAfterChoosing: String? = "",
    @JsonAlias("MaxPicksAllowed", "maxPicksAllowed")
    var maxPicksAllowed: Int? = -1,
    @JsonAlias("Subs", "subs")
    var subs: List<DishSubChoice> = emptyList(),
    @JsonProperty("SubsChosen")
    var subsChosen: List<DishSubChoice> = emptyList(),
    @JsonAlias("IsForced", "forced")
    var isForced: Boolean = false,
) : Parcelable {

    /**
     * Texts, limit, offered subs and the forced flag are ignored, so two choices with the same id
     * and the same chosen subs in the same order are equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is DishChoice) id == other.id && subsChosen == other.subsChosen else false

    /**
     * Uses the same two fields as equals; for example, id 3 with an empty chosen list gives 31 * 3
     * + 1 = 94, because an empty list hashes to 1.
     */
    override fun hashCode(): Int = 31 * id + subsChosen.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(textBeforeChoosing)
        writeString(textAfterChoosing)
        // Presence flag followed by the value when present
        if (maxPicksAllowed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maxPicksAllowed!!)
        }
        // Lists are written as their size followed by each item
        writeInt(subs.size)
        for (sub in subs) {
            sub.writeToParcel(this, flags)
        }
        writeInt(subsChosen.size)
        for (sub in subsChosen) {
            sub.writeToParcel(this, flags)
        }
        // The boolean travels as 1 or 0, and the reader treats any non-zero value as true.
        writeInt((if (isForced) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DishChoice> = object : Parcelable.Creator<DishChoice> {
            override fun createFromParcel(source: Parcel): DishChoice {
                val id = source.readInt()
                val textBeforeChoosing = source.readString()
                val textAfterChoosing = source.readString()
                val maxPicksAllowed = if (source.readInt() == 0) null else source.readInt()
                val subsSize = source.readInt()
                // The count read serves as the initial capacity, and items are rebuilt through
                // DishSubChoice's CREATOR in the order written, so list order survives.
                val subs = ArrayList<DishSubChoice>(subsSize)
                repeat(subsSize) { subs.add(parcelableCreator<DishSubChoice>().createFromParcel(source)) }
                val subsChosenSize = source.readInt()
                val subsChosen = ArrayList<DishSubChoice>(subsChosenSize)
                repeat(subsChosenSize) { subsChosen.add(parcelableCreator<DishSubChoice>().createFromParcel(source)) }
                val isForced = source.readInt() != 0
                return DishChoice(id, textBeforeChoosing, textAfterChoosing, maxPicksAllowed, subs, subsChosen, isForced)
            }
            override fun newArray(size: Int): Array<DishChoice?> = arrayOfNulls(size)
        }
    }
}
