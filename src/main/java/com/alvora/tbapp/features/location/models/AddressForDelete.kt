/*
 * Request body carrying one address ID, which Jackson writes under the key addressId while
 * ignoring unknown keys when reading.
 */
package com.alvora.tbapp.features.location.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class AddressForDelete(@JsonProperty("addressId") var id: Int = 0)
