/*
 * A password user-info field that accepts any non-null, non-empty text, with no rule on length or
 * content. It keeps the base class's input type. Only the base fields are parcelled, and its
 * creator rebuilds a PasswordField through readFields.
 */
package com.alvora.tbapp.features.activation.update.models.fields

import android.os.Parcel
import android.os.Parcelable

class PasswordField : UserInfoField() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base fields only; the creator reads them back into a new PasswordField.
        super.writeToParcel(dest, flags)
    }

    /**
     * Whitespace-only input such as "  " passes, because only null and zero length are rejected.
     */
    override fun validate(input: CharSequence?) = !(input == null || input.isEmpty())

    class ParcelCreator : Parcelable.Creator<PasswordField> {
        override fun createFromParcel(parcel: Parcel): PasswordField {
            return PasswordField().apply { readFields(parcel) }
        }

        override fun newArray(size: Int): Array<PasswordField?> = arrayOfNulls(size)
    }

    companion object {
        const val TYPE_NAMING_OPTION_1 = "password"

        const val TYPE_NAMING_OPTION_2 = "confirmPassword"

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
