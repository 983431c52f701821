/*
 * Both variants share one guard: composer.t decides whether content is emitted, and composer.H()
 * runs otherwise. Every call returns Unit, and the disclaimer wording depends on the card request
 * state.
 */
package app.cards.delivery

import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import ralvolor.boldTextStyle
import app.ui.shared.u2_2
import app.lambdas.yj_2
import moneycard.management.AddressCardDeliveryFragmentArgs
import theme.AppColors

/**
 * Variant 0 draws the disclaimer and sub-header above the address list;
 * any other variant renders the captured card content.
 */
class CardDeliveryInfoLambda constructor(
    val captured: Any,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Both variants ignore p1; p2 must be Composer and p3 an Int, or the casts throw
     * ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        when (variant) {
            0 -> {
                val cardRequest = captured as AddressCardDeliveryFragmentArgs
                val composer = p2 as Composer
                val changed = p3 as Int
                // With changed of 0x10 the second argument is false; with 0x0 or 0x11 it is true,
                // because only the 0x10 pattern with bit 0x1 clear fails the test.
                if (composer.t(changed and 0x1, (changed and 0x11) != 0x10)) {
                    // Only RequestCardState.DEFECTED selects the defective disclaimer; every other
                    // state, including STOLEN, gets the lost disclaimer.
                    val disclaimer = d3.g_2.c(
                        composer,
                        if (cardRequest.requestCardState == RequestCardState.DEFECTED)
                            R.string.page_address_card_delivery_defected_disclaimer
                        else
                            R.string.page_address_card_delivery_lost_disclaimer
                    )
                    val textColor = AppColors.subtitleText
                    val disclaimerStyle = boldTextStyle(0, 12, textColor, w3.u_2.d(16))
                    val horizontalPadding = 16f
                    val modifier = x1.j_2.a_2.a
                    yj_2.b(
                        disclaimer, u2_2.j(modifier, horizontalPadding, 24f, 0.0f, 0.0f, 12), 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, disclaimerStyle, composer, 48, 0, 131068
                    )
                    val subHeader = d3.g_2.c(composer, R.string.page_address_card_delivery_sub_header)
                    val subHeaderStyle = boldTextStyle(0, 12, textColor, w3.u_2.d(16))
                    // The sub-header uses its own u2_2.j call with 0 in the second float and 20f
                    // in the fourth, while the disclaimer has 24f in the second. Both use 16f as
                    // the first.
                    yj_2.b(
                        subHeader, u2_2.j(modifier, horizontalPadding, 0.0f, 0.0f, 20f, 6), 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, subHeaderStyle, composer, 48, 0, 131068
                    )
                } else {
                    composer.H()
                }
                return Unit
            }
            else -> {
                val payload = captured as q1.j_2
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.t(changed and 0x1, (changed and 0x11) != 0x10)) {
                    // The captured payload is always invoked with 0 as its changed value, whatever
                    // value this call received.
                    payload.invoke(composer, 0)
                } else {
                    composer.H()
                }
                return Unit
            }
        }
    }
}
