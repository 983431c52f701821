/*
 * Maps one selectable option to and from JSON under capitalised keys. Unknown keys are ignored,
 * and NON_EMPTY leaves empty strings out when writing. It is Parcelable: two booleans are written
 * as ints, then two strings, and CREATOR reads them back in that same order.
 */
package com.alvora.tbapp.features.activation.update.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FieldOption(
    @JsonProperty("Disabled")
    var disabled: Boolean = false,
    @JsonProperty("Selected")
    var selected: Boolean = false,
    @JsonProperty("Text")
    var text: String = "",
    @JsonProperty("Value")
    var value: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldOption> = object : Parcelable.Creator<FieldOption> {
            override fun createFromParcel(parcel: Parcel): FieldOption {
                return FieldOption(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FieldOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // true is stored as 1 and false as 0; createFromParcel treats any non-zero value as true.
        dest.writeInt(if (disabled) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(text)
        dest.writeString(value)
    }
}
