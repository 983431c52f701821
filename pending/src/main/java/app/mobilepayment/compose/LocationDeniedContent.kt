/*
 * Supplies the content lambda, taking an AnimatedVisibilityScope, a Composer and an Int, that
 * shows a denied-location prompt by passing two callbacks and the denied-location title and
 * message strings to vb0.f_2.a. Both callbacks forward to the same onOpenSettings, with true for
 * the confirm path and false for the dismiss path.
 */
package app.mobilepayment.compose

import app.back.i0_2
import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import d3.g_2
import androidx.compose.animation.AnimatedVisibilityScope

class LocationDeniedContent(
    private val onOpenSettings: (Boolean) -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
        override fun invoke(
            p1: AnimatedVisibilityScope,
            composer: Composer,
            p3: Int
        ) {
            // Both callbacks are remembered and rebuilt only when onOpenSettings changes
            val confirmChanged = composer.O(onOpenSettings)
            var onConfirm = composer.B()
            // A new lambda is built and stored with u when O returns true for onOpenSettings or
            // when B yields Composer.Empty; otherwise the lambda from B is reused.
            if (confirmChanged || onConfirm === Composer.Empty) {
                onConfirm = { onOpenSettings(true) }
                composer.u(onConfirm)
            }
            val dismissChanged = composer.O(onOpenSettings)
            var onDismiss = composer.B()
            if (dismissChanged || onDismiss === Composer.Empty) {
                onDismiss = { onOpenSettings(false) }
                composer.u(onDismiss)
            }
            vb0.f_2.a(
                onConfirm as () -> Unit,
                onDismiss as () -> Unit,
                g_2.c(composer, R.string.page_search_address_error_denied_location_title),
                g_2.c(composer, R.string.page_search_address_error_denied_location_message),
                null,
                null,
                i0_2(4, false, false),
                composer,
                1572864,
                48
            )
        }
    }
