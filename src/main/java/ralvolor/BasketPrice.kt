package ralvolor

import java.text.DecimalFormat

/** The basket's price as the view-basket bar shows it: the subtotal less the discount. */
fun basketPriceText(priceFormat: DecimalFormat, subTotal: Double, discount: Double): String = priceFormat.format(subTotal - discount)

/** The same amount for screen readers. */
fun basketPriceContentDescription(priceFormat: DecimalFormat, subTotal: Double, discount: Double): String = basketPriceText(priceFormat, subTotal, discount)
