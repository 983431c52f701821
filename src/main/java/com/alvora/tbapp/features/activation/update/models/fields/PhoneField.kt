/*
 * A phone-number user-info field. It asks for the phone keyboard and hands non-empty input to
 * PhoneNumberValidator for checking. Only the base fields are parcelled, and the creator rebuilds
 * a PhoneField through readFields.
 */
package com.alvora.tbapp.features.activation.update.models.fields

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import app.validation.PhoneNumberValidator

class PhoneField : UserInfoField() {

    /**
     * Each instance builds its own validator, including instances rebuilt from a parcel.
     */
    private val phoneValidator = PhoneNumberValidator()

    override var inputType: Int = InputType.TYPE_CLASS_PHONE

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    /**
     * Null and empty input are rejected before the validator is called, and other text is passed
     * to it as a String.
     */
    override fun validate(input: CharSequence?) = input != null && input.isNotEmpty() &&
            phoneValidator.isValid(input.toString())

    class ParcelCreator : Parcelable.Creator<PhoneField> {
        override fun createFromParcel(parcel: Parcel): PhoneField {
            return PhoneField().apply { readFields(parcel) }
        }

        override fun newArray(size: Int): Array<PhoneField?> = arrayOfNulls(size)
    }

    companion object {
        const val TYPE_NAMING_OPTION_1 = "CellNumber"

        const val TYPE_NAMING_OPTION_2 = "CellPhone"

        const val TYPE_NAMING_OPTION_3 = "phone"

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
