/*
 * Acts as a (TextFieldValue) -> Unit callback: when a place text is picked, it stores the text,
 * drops any resolved address, ends loading and opens the sheet, in that order.
 */
package onboarding.location.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.features.location.models.user.UserAddress

class AddressSelectionHandler(
    val selectedPlace: MutableState<TextFieldValue>,
    val selectedAddress: MutableState<UserAddress?>,
    val isLoading: MutableState<Boolean>,
    val showSheet: MutableState<Boolean>
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        selectedPlace.value = value
        // The address is cleared so that a stale address cannot stay paired with newly picked
        // text.
        selectedAddress.value = null
        isLoading.value = false
        showSheet.value = true
    }
}
