package formatting

import android.content.Context
import com.alvora.tbapp.R
import java.text.DecimalFormat

/** Prices in shekels with at most two decimals: 12.5 reads "₪12.5". */
class PriceFormatter(private val shekel: String) {
    private val format = DecimalFormat("#.##")

    fun formatPrice(price: Double) = shekel + format.format(price)

    /** The submit button's text followed by the price to pay. */
    fun formatSubmitText(text: String, price: Double) = "$text ${formatPrice(price)}"

    /** The discount taken off, then the amount it was taken from; empty without a discount. */
    fun formatDiscountText(amount: Double, total: Double) =
        if (amount == 0.0) "" else "-${formatPrice(amount)} / ${formatPrice(total)}"
}

fun createPriceFormatter(context: Context?) = PriceFormatter(context?.getString(R.string.new_shekel_sign) ?: "₪")
