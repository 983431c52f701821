/*
 * Composable body for the coupon sheet's add-coupon button. It renders an IconButton with
 * horizontal and bottom padding, labeled from a string resource and enabled by the enabled flag.
 * The click action is a FragmentAction kept across recompositions.
 */
package ui.coupon

import actions.FragmentAction
import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import components.IconButton
import layout.padding
import ui.AnnotatedString
import ui.Modifier
import unit.dp

class CouponSheetContent(
    val fragment: AddCouponFragment,
    val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When composer.t returns false, the whole group is skipped and no button is emitted.
        if (composer.t(changed and 1, changed and 3 != 2)) {
            val modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp)
            val text = AnnotatedString(
                text = fragment.getString(R.string.coupons_bottom_sheet_add_coupon_button)
            )
            // remembered click action for the button
            val fragmentChanged = composer.D(fragment)
            var onClick = composer.rememberedValue()
            // A new FragmentAction of kind 2 is built only when composer.D reports the fragment
            // changed or nothing is remembered yet; otherwise the same instance is reused.
            if (fragmentChanged || onClick === Composer.Empty) {
                onClick = FragmentAction(fragment, 2)
                composer.updateRememberedValue(onClick)
            }
            IconButton(
                modifier,
                null,
                text,
                0f,
                null,
                null,
                enabled,
                false,
                0L,
                onClick as () -> Unit,
                composer,
                100663302,
                0,
                630
            )
        } else composer.skipToGroupEnd()
    }
}
