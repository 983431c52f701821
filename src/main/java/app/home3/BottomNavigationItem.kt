/*
 * Holds one bottom tab's title, two icons and type; as a data class, equality compares all four
 * fields.
 */
package app.home3

import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType

import androidx.compose.ui.graphics.painter.Painter

data class BottomNavigationItem(
    val title: String,
    val selectedIcon: Painter,
    val unselectedIcon: Painter,
    val navItemType: HomeNavigationBottomNavigationBarType
)
