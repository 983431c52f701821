/*
 * One callback type serves two listeners, chosen by kind. Kind 0 reacts to a Boolean dialog
 * result, and any other kind enables an address sheet's save button from typed text. Target and
 * subject are cast to the types each branch expects.
 */
package app.dinein.ui

import app.restaurants.dinein.DineInViewModelBase
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.viewbinding.OrderAddressBottomSheetBinding
import app.events4.DismissListener

class ToggleEnableListener(
    val kind: Int,
    val target: Any,
    val subject: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val presenter = target as DineInViewModelBase
                val dialogDismissListener = subject as DismissListener
                // Here value must be a non-null Boolean, or the cast throws. True also triggers
                // onBackClicked, while the dialog is dismissed in both cases.
                if (value as Boolean) presenter.onBackClicked()
                dialogDismissListener.dismiss()
            }
            else -> {
                // Enables saving only when the entrance text differs from the stored one
                val binding = target as OrderAddressBottomSheetBinding
                val address = subject as UserAddress
                val text = value as CharSequence
                // For example, an entrance of "B" with text "B" disables the button, while text
                // "B2" enables it; a null entrance never equals a String, so any text enables it.
                binding.saveButton.isEnabled = text.toString() != address.entrance
            }
        }
    }
}
