/*
 * Holds two composable lambdas, created once, that wrap the info and warning banner contents which
 * BannerViewBinder invokes for custom_info and custom_warning.
 */
package app.banner

import androidx.compose.runtime.internal.composableLambdaInstance

object BannerComposables {

    @JvmField
    val customInfoContent = composableLambdaInstance(
        -1107196019, false,
        InfoBannerContent(0)
    )

    @JvmField
    val customWarningContent = composableLambdaInstance(
        1643748811, false,
        WarningBannerContent()
    )
}
