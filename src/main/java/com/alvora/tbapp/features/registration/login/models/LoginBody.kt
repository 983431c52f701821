/*
 * Sealed Parcelable base for the login request bodies, allowing exhaustive when checks.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcelable

sealed class LoginBody : Parcelable
