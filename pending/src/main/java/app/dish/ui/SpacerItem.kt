package app.dish.ui

import androidx.compose.runtime.Composer

/**
 * Lazy-list item that adds a vertical spacer between dish detail sections.
 */
class SpacerItem : Function3<i0.f_2, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: i0.f_2,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        if (`$composer`.t(`$changed` and 1, (`$changed` and 0x11) != 16)) {
            // The 8f spacer matches the one AlcoholIconItem appends after its icon.
            g0.s3_2.a(`$composer`, g0.p3_2.e(x1.j_2.a_2.a, 8f))
        } else {
            `$composer`.H()
        }
    }
}
