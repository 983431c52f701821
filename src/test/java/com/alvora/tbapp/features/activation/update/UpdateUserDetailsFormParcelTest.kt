/*
 * Round-trips an UpdateUserDetailsForm through an Android Parcel and compares the restored fields
 * with the ones written. Two differently typed fields are written in order, the parcel is rewound
 * and read back through the form's CREATOR, and the assertions check each field's concrete class
 * and its values.
 */
package com.alvora.tbapp.features.activation.update

import android.os.Parcel
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsForm
import com.alvora.tbapp.features.activation.update.models.fields.EmailField
import com.alvora.tbapp.features.activation.update.models.fields.PhoneField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 40: the details form, parcelled with its screen's arguments and restored, keeps its phone and e-mail fields. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateUserDetailsFormParcelTest {

    @Test
    fun aRestoredFormKeepsItsFields() {
        // The phone field sets every property checked below, including required and the error
        // message, so each one must survive the round trip.
        val phone = PhoneField().apply { fieldName = "CellNumber"; fieldText = "Mobile phone"; required = true
            validationErrorMsg = "Mobile phone is missing or invalid"; fieldTextValue = "0521234567" }
        val email = EmailField().apply { fieldName = "email"; fieldText = "E-mail"; fieldTextValue = "noa@example.com" }
        val parcel = Parcel.obtain()
        UpdateUserDetailsForm(listOf(phone, email)).writeToParcel(parcel, 0)
        // Writing leaves the position at the end; rewinding to 0 makes createFromParcel read from
        // the first written byte.
        parcel.setDataPosition(0)
        val fields = UpdateUserDetailsForm.CREATOR.createFromParcel(parcel).userInfoFields

        // Comparing classes in order shows that each field comes back as its own subclass and that
        // list order holds.
        assertEquals(listOf(PhoneField::class, EmailField::class), fields.map { it::class })
        // fieldTextValue is compared through toString, so the check does not depend on the type it
        // is stored as.
        assertEquals(listOf("CellNumber", "Mobile phone", true, "Mobile phone is missing or invalid", "0521234567"),
            fields[0].run { listOf(fieldName, fieldText, required, validationErrorMsg, fieldTextValue.toString()) })
        assertEquals(listOf("email", "E-mail", "noa@example.com"), fields[1].run { listOf(fieldName, fieldText, fieldTextValue.toString()) })
    }
}
