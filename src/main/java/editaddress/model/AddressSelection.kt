package editaddress.model

import com.alvora.tbapp.features.location.models.user.City
import com.alvora.tbapp.features.location.models.user.Street

/**
 * The city and street chosen so far on the edit-address form; null until picked.
 */
data class AddressSelection(
    val city: City?,
    val street: Street?,
)
