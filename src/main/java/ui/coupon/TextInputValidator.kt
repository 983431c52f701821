/*
 * On each text change, enables the add-coupon button and the input layout's error display only
 * when the text is non-empty. It mirrors that state into the view model and colors the button blue
 * or gray.
 */
package ui.coupon

import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentAddCouponBinding

class TextInputValidator(
    val binding: FragmentAddCouponBinding,
    val fragment: AddCouponFragment,
) : Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        val hasText = text.length > 0
        val color = if (hasText) R.color.deep_sky_blue else R.color.light_gray
        with(binding) {
            addCouponPageCouponInputLayout.isErrorEnabled = hasText
            with(addCouponPageAddCouponButton) {
                isEnabled = hasText
                fragment.viewModel.setCouponButtonEnabled(hasText)

                setBackgroundResource(color)
                // A new submit listener is attached on every change, even when the button has just
                // been disabled.
                setOnClickListener(
                    AddCouponFragment.SubmitClickListener(
                        this@TextInputValidator.fragment
                    )
                )
            }
        }
    }
}
