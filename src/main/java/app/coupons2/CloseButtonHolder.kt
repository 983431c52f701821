/*
 * Exposes CloseButtonContent as an object property, which CouponInfoSheet's close button renders.
 */
package app.coupons2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object CloseButtonHolder {
    public val closeButtonContent: @Composable RowScope.() -> Unit =
        CloseButtonContent
}
