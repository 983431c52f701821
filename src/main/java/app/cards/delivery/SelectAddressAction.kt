/*
 * Click handler that writes its address into the shared selection state, replacing any earlier
 * choice.
 */
package app.cards.delivery

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.location.models.user.UserAddress

class SelectAddressAction(
    private val address: UserAddress,
    private val selectedAddress: MutableState<UserAddress?>
) : () -> Unit {

    override fun invoke() {
        selectedAddress.value = address
    }
}
