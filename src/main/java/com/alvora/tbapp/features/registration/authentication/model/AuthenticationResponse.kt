/*
 * Jackson picks the concrete class from the SendingMethod property, where PHONE, EMAIL and NONE
 * select the phone, email and password responses. Every subtype exposes an authenticationToken and
 * is Parcelable.
 */
package com.alvora.tbapp.features.registration.authentication.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "SendingMethod")
@JsonSubTypes(
    JsonSubTypes.Type(name = "PHONE", value = PhoneAuthenticationResponse::class),
    JsonSubTypes.Type(name = "EMAIL", value = EmailAuthenticationResponse::class),
    JsonSubTypes.Type(name = "NONE", value = PasswordAuthenticationResponse::class)
)
interface AuthenticationResponse : Parcelable {
    val authenticationToken: String
}
