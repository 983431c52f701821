/*
 * Carries the CuisinesWrapper type so Jackson can deserialize JSON into it.
 */
package app.preferences2

import com.fasterxml.jackson.core.type.TypeReference
import com.alvora.tbapp.features.filters.models.CuisinesWrapper

class CuisinesWrapperTypeReference: TypeReference<CuisinesWrapper>()
