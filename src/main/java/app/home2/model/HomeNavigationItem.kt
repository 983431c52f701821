package app.home2.model

import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType

/** One tab of the home bottom bar. */
data class HomeNavigationItem(val type: HomeNavigationBottomNavigationBarType)
