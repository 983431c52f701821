/*
 * Exposes CloseButtonContentAlt through an object property, used as TermsOfUseSheet's close button
 * content.
 */
package app.coupons2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object CloseButtonAltHolder {
    public val closeButtonAltContent: @Composable RowScope.() -> Unit =
        CloseButtonContentAlt
}
