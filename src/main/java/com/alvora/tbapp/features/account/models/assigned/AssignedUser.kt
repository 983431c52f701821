package com.alvora.tbapp.features.account.models.assigned

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * A member of the shared order whom a dish can be assigned to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class AssignedUser(
    @JsonProperty("UserId") @JsonAlias("Id", "ID", "AssignedUserId")
    val id: Int = 0,
    @JsonProperty("UserName") @JsonAlias("Name", "AssignedUserName")
    val name: String = ""
) : Parcelable
