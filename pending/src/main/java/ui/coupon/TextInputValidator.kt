package ui.coupon

import com.alvora.tbapp.R
import app.viewbinding.AddCouponFragmentBinding

class TextInputValidator(
    val binding: AddCouponFragmentBinding,
    val fragment: AddCouponFragment,
) : Function1<CharSequence, Unit> {
    /**
     * Runs on every text change: non-empty text enables submit and turns the button blue, and
     * empty text disables it and turns it gray.
     */
    override fun invoke(text: CharSequence) {
        val hasText = text.length > 0
        val color = if (hasText) R.color.deep_sky_blue else R.color.light_gray
        with(binding) {
            addCouponButton.isErrorEnabled = hasText
            with(navigationBackImage) {
                isEnabled = hasText
                fragment.viewModel.setSubmitEnabled(hasText)

                setBackgroundResource(color)
                setOnClickListener(
                    AddCouponFragment.SubmitClickListener(
                        this@TextInputValidator.fragment
                    )
                )
            }
        }
    }
}
