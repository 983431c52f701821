/*
 * Holds a Facebook sign-in result as a Parcelable, where userId and accessToken must be given and
 * the profile fields stay optional and mutable.
 */
package com.alvora.tbapp.features.account.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FacebookUser(
    var firstName: String? = null,
    var lastName: String? = null,
    var emailAddress: String? = null,
    val userId: String,
    val accessToken: String,
    var imageUrl: String? = null
) : Parcelable
