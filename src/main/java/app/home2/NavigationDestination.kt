package app.home2

import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink

/** Where the home sends the user next. */
sealed class NavigationDestination {
    object Home : NavigationDestination()
    data class AlvoRaCreditOperation(val deepLink: AlvoRaCreditDeepLink) : NavigationDestination()
}
