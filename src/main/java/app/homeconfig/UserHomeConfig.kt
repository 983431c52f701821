package app.homeconfig

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.models.UserEnabledFeatures

/**
 * The home configuration of [user]: the dine-in tab with the dine-in experience feature, the
 * cashier tab with mobile payment. A signed-out user has neither.
 */
fun homeConfigOf(user: User?): HomeConfig =
    HomeConfig(
        isDineInEnabled = user.hasFeature(UserEnabledFeatures.DINE_IN_EXPERIENCE_AVAILABLE),
        isCashierEnabled = user.hasFeature(UserEnabledFeatures.MOBILE_PAYMENT),
    )

private fun User?.hasFeature(feature: UserEnabledFeatures): Boolean =
    this?.enabledFeatures?.contains(feature.value) == true
