package com.alvora.tbapp.features.activation.update.models.fields

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.alvora.tbapp.features.activation.update.models.FieldOption
import com.alvora.tbapp.features.activation.update.models.InputValidator

/**
 * Base class to represent a user info field.
 *
 * @param fieldType The type of the input field
 * @param fieldText The text of the input field
 * @param fieldName The name of the input field
 * @param required Is it mandatory for the user to enter input in this field
 * @param validationErrorMsg The Error message to display for validation
 * @param fieldOptionsList An optional list of options
 * @param fieldTextValue field value retrieved from server response. User can change its value
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonSubTypes(
    JsonSubTypes.Type(value = PhoneField::class, name = "CellNumber"),
    JsonSubTypes.Type(value = PhoneField::class, name = "CellPhone"),
    JsonSubTypes.Type(value = PhoneField::class, name = "phone"),
    JsonSubTypes.Type(value = EmailField::class, name = "email"),
    JsonSubTypes.Type(value = AddressSelectionField::class, name = "SelectList"),
    JsonSubTypes.Type(value = PasswordField::class, name = "password"),
    JsonSubTypes.Type(value = PasswordField::class, name = "confirmPassword"),
    JsonSubTypes.Type(value = UserInfoField::class, name = UserInfoField.TYPE_NAMING_OPTION_1)
)
/**
 * FieldType chooses the class to build: several names share PhoneField or PasswordField, and
 * "string" gives the base class. A type name not listed here fails to deserialize.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "FieldType")
open class UserInfoField(
    @JsonProperty("FieldType") private val fieldType: String = "",
    @JsonProperty("FieldText") var fieldText: String = "",
    @JsonProperty("FieldName") var fieldName: String = "",
    @JsonProperty("Required") var required: Boolean = false,
    @JsonProperty("ValidationErrorMsg") var validationErrorMsg: String? = "",
    @JsonProperty("FieldOptionsList") var fieldOptionsList: List<FieldOption>? = listOf(),
    @JsonProperty("ReadonlyField") var readonlyField: Boolean = false,
    @JsonProperty("FieldTextValue") var fieldTextValue: CharSequence? = null
) : Parcelable, InputValidator {

  open var inputType: Int = 1

  /**
   * Write order must match the read order in CREATOR exactly; adding a field means changing both.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(fieldType)
    writeString(fieldText)
    writeString(fieldName)
    writeInt(if (required) 1 else 0)
    writeString(validationErrorMsg)
    val options = fieldOptionsList
    // A leading 0/1 flag keeps a null list apart from an empty one, so null comes back as null.
    if (options == null) writeInt(0) else {
      writeInt(1)
      writeInt(options.size)
      for (option in options) {
        option.writeToParcel(dest, flags)
      }
    }
    writeInt(if (readonlyField) 1 else 0)
    // TextUtils writes the CharSequence with its spans, so styled text survives the round trip.
    TextUtils.writeToParcel(fieldTextValue, dest, flags)
  }

  override fun describeContents(): Int = 0

  /** Validates the field input.
   * @param input input to validate
   * @return true if valid , false if invalid
   */
  open fun validate(input: CharSequence?): Boolean = !input.isNullOrEmpty()

  /** For a subclass's creator: takes back the fields that writeToParcel wrote, read by CREATOR. */
  internal fun readFields(parcel: Parcel) = CREATOR.createFromParcel(parcel).let {
    fieldText = it.fieldText; fieldName = it.fieldName; required = it.required
    validationErrorMsg = it.validationErrorMsg; fieldOptionsList = it.fieldOptionsList
    readonlyField = it.readonlyField; fieldTextValue = it.fieldTextValue
  }

  companion object {
    /**
     * Type name used for plain string fields.
     */
    const val TYPE_NAMING_OPTION_1 = "string"

    @JvmField
    val CREATOR = object : Parcelable.Creator<UserInfoField> {
      // Always builds a base UserInfoField, whatever fieldType was written. The three non-null
      // strings use !!, and a null read throws.
      override fun createFromParcel(parcel: Parcel) = UserInfoField(parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readString(),
          if (parcel.readInt() == 0) null else {
            // The count written before the options sets how many are read back. For example, 3
            // means three FieldOption records follow.
            val size = parcel.readInt()
            val list = ArrayList<FieldOption>(size)
            for (i in 0 until size) {
              list.add(FieldOption.CREATOR.createFromParcel(parcel))
            }
            list
          },
          parcel.readInt() != 0,
          TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int): Array<UserInfoField?> = arrayOfNulls(size)
    }
  }
}
