/*
 * Enables saving only while the typed floor differs from the address's stored floor, so typing the
 * original value back disables the button again.
 */
package order.address

import app.viewbinding.OrderAddressBottomSheetBinding
import com.alvora.tbapp.features.location.models.user.UserAddress

class FloorTextChangedListener(
	private val binding: OrderAddressBottomSheetBinding,
	private val address: UserAddress
) : Function1<CharSequence, Unit> {
	override fun invoke(charSequence: CharSequence) {
		binding.saveButton.isEnabled = charSequence.toString() != address.floor
	}
}
