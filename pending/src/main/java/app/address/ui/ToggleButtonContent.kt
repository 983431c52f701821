/*
 * Places two AddressComposables slots driven by the isFastDeliverySelected state. The progress
 * indicator slot gets the state's value and the text slot gets its negation, so for either value
 * exactly one of them receives true.
 */
package app.address.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.shared.m3_2
import x.j0_2

class ToggleButtonContent(
    val isFastDeliverySelected: MutableState<Boolean>,
) : Function3<m3_2, Composer, Int, Unit> {
    override fun invoke(
        scope: m3_2,
        composer: Composer,
        changed: Int,
    ) {
        var flag = changed
        // When the bits worth 2 and 4 are both clear, composer.O(scope) adds 4 or 2. For example,
        // changed 0 with O true gives flag 4, and 4 and 0x13 is 0, not 18, so the body runs.
        if (flag and 6 == 0) {
            flag = flag or (if (composer.O(scope)) 4 else 2)
        }
        if (composer.t(flag and 1, (flag and 0x13) != 18)) {
            j0_2.c(
                scope,
                isFastDeliverySelected.value,
                null,
                null,
                null,
                null,
                AddressComposables.lambda_add_address_epxand_progress_indicator,
                composer,
                flag and 14 or 1572864,
                30,
            )
            j0_2.c(
                scope,
                !isFastDeliverySelected.value,
                null,
                null,
                null,
                null,
                AddressComposables.lambda_add_address_epxand_text,
                composer,
                flag and 14 or 1572864,
                30,
            )
        } else {
            composer.H()
        }
    }
}
