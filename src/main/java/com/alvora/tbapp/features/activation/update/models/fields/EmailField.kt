/*
 * An email user-info field. It asks for the email keyboard and accepts input only when the text is
 * non-empty and all of it matches Patterns.EMAIL_ADDRESS. Only the base fields are parcelled, and
 * the creator rebuilds an EmailField through readFields.
 */
package com.alvora.tbapp.features.activation.update.models.fields

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.Patterns

class EmailField : UserInfoField() {

    /**
     * The bitwise or combines the text class with the email-address variation.
     */
    override var inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base fields are written; the creator reads them back into a new EmailField.
        super.writeToParcel(dest, flags)
    }

    override fun validate(input: CharSequence?) = input != null && input.isNotEmpty() &&
            Patterns.EMAIL_ADDRESS.matcher(input).matches()

    class ParcelCreator : Parcelable.Creator<EmailField> {
        override fun createFromParcel(parcel: Parcel): EmailField {
            return EmailField().apply { readFields(parcel) }
        }

        override fun newArray(size: Int): Array<EmailField?> = arrayOfNulls(size)
    }

    companion object {
        const val TYPE_NAMING_OPTION_1 = "email"

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
