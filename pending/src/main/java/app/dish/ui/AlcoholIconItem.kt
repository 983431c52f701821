/*
 * Shows one of two alcohol drawables, chosen by alcoholOverFifteen, with 16f padding, followed by
 * an 8f spacer; when the $changed check fails, H() runs instead.
 */
package app.dish.ui

import androidx.compose.runtime.Composer
import com.alvora.tbapp.R

/**
 * Lazy-list item showing the alcohol icon (above or below fifteen percent), followed by a spacer.
 */
class AlcoholIconItem(val alcoholOverFifteen: Boolean) :
    Function3<i0.f_2, Composer, Int, Unit> {

    override fun invoke(
        `$this$item`: i0.f_2,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        if (`$composer`.t(`$changed` and 1, (`$changed` and 0x11) != 16)) {
            // true selects the larger-than-fifteen drawable, and false selects the
            // lower-than-fifteen one.
            val painter = d3.d_2.a(
                if (alcoholOverFifteen) R.drawable.ic_alcohol_larger_than_fifteen else R.drawable.ic_alcohol_lower_than_fifteen,
                `$composer`,
                0
            )
            val modifier = x1.j_2.a_2.a
            a0.t1_2.a(
                painter, null, g0.u2_2.h(modifier, 16f, 0.0f, 2), null, null, 0.0f, null,
                `$composer`, 440, 120
            )
            g0.s3_2.a(`$composer`, g0.p3_2.e(modifier, 8f))
        } else {
            `$composer`.H()
        }
    }
}
