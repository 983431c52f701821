/*
 * Draws the home screen's bottom navigation row from a list of items and several pieces of shared
 * Compose state. While isLoading is true it shows skeleton placeholders instead of tabs. Otherwise
 * it drops the tabs that the cashier and dine-in flags rule out and renders the rest through
 * BottomNavItem. A tab counts as selected when its type equals selectedType.value, and clicks go
 * to a TabSelectionHandler built from that same state.
 */
package app.home3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType

import app.home2.HomeNavigationViewModelBase

class BottomNavigationBar(
    private val items: List<BottomNavigationItem>,
    private val isLoading: MutableState<Boolean>,
    private val dineInHandler: HomeNavigationViewModelBase,
    private val selectedType: MutableState<HomeNavigationBottomNavigationBarType>,
    private val isCashierEnabled: MutableState<Boolean>,
    private val isDineInMode: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .navigationBarsPadding(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row is inline, so this return leaves invoke itself: in the loading state only the
            // five skeleton titles are laid out, spaced by SpaceBetween.
            if (isLoading.value) {
                Titles()
                return
            }
            items.forEach { item ->
                val type = item.navItemType
                // The first matching branch wins, and Unit emits nothing for that tab. With
                // dine-in mode on and cashier off, CASHIER and SEARCH are dropped and DINE_IN is
                // shown.
                when {
                    !isCashierEnabled.value &&
                            type == HomeNavigationBottomNavigationBarType.CASHIER -> Unit
                    !isDineInMode.value &&
                            type == HomeNavigationBottomNavigationBarType.DINE_IN -> Unit
                    isDineInMode.value &&
                            type == HomeNavigationBottomNavigationBarType.SEARCH -> Unit
                    else -> {
                        val modifier = if (type == HomeNavigationBottomNavigationBarType.DINE_IN) {
                            // Only the dine-in tab passes its layout coordinates to the handler,
                            // each time its global position is reported.
                            Modifier.onGloballyPositioned { coordinates ->
                                dineInHandler.onDineInTabPositioned(coordinates)
                            }

                        } else Modifier
                        // Keyed on the item as well as the shared state, so a different item in
                        // this slot gets its own handler.
                        val onClick = remember(selectedType, item, dineInHandler) {
                            TabSelectionHandler(
                                item,
                                dineInHandler,
                                selectedType
                            )
                        }
                        BottomNavItem(
                            modifier = modifier,
                            item = item,
                            selected = selectedType.value == type,
                            onClick = onClick
                        )
                    }
                }

            }
        }
    }
}
