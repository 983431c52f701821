package editaddress

import ui.f1_2
import q1.j_2

/**
 * Single instances held on the object, so every caller shares them.
 */
object AddressUiComposables {
    @JvmField
    val loadingIndicator: j_2 =
        j_2(false, -74061614, LoadingSpinnerContent())

    @JvmField
    val sendButtonLabel: j_2 =
        j_2(false, -342217719, SendButtonContent())

    @JvmField
    val dropdownContent: j_2 =
        j_2(false, -380241298, f1_2(1))
}
