package com.alvora.tbapp.features.account.models.assigned

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The users that the dishes of a shopping cart can be assigned to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AssignedUserResponse(
    @JsonProperty("AssignedUsers")
    val assignedUsers: List<AssignedUser> = emptyList()
)
