/*
 * Builds the home screen's bottom navigation bar in Compose. BottomNavBar assembles six tab items
 * and keeps the bar's UI state in Compose state holders, then hands them to BottomNavigationBar,
 * while BottomNavItem draws a single tab. While the lifecycle is at least STARTED, BottomNavBar
 * copies values from the view model's flows and from the shared tabEvents flow into that state, so
 * selection, loading, cashier availability and dine-in mode follow outside changes. A second
 * effect turns the credit spotlight off ten seconds after it becomes true.
 */
@file:JvmName("BottomNavBarComposeKt")

package app.home3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color
import app.groceries.ui.ColorTokens
import app.home2.HomeNavigationViewModelBase
import ralvolor.clickableModifier
import ralvolor.regularTextStyle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.ui.testing.withTestTag
import app.ui.testing.withTestTagsAsResourceId

/**
 * Any code can emit a tab type here to switch the selected tab. The replay of 1 means a collector
 * that starts later, for example when the screen returns to STARTED, first receives the most
 * recently emitted tab.
 */
internal val tabEvents = MutableSharedFlow<HomeNavigationBottomNavigationBarType>(1,0)

@Composable
fun BottomNavBar(viewModel: HomeNavigationViewModelBase, ) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The list is rebuilt on every composition. Each item pairs a title with its checked and
    // unchecked icons and the tab type that identifies it.
    val items: List<BottomNavigationItem> = listOf(
        BottomNavigationItem(
            stringResource(R.string.bottom_navigation_restaurants_list),
            painterResource(R.drawable.ic_bottom_nav_discovery_checked),
            painterResource(R.drawable.ic_bottom_nav_discovery),
            HomeNavigationBottomNavigationBarType.DISCOVER
        ),
        BottomNavigationItem(
            stringResource(R.string.bottom_navigation_dine_in),
            painterResource(R.drawable.ic_bottom_nav_dine_in_checked),
            painterResource(R.drawable.ic_bottom_nav_dine_in),
            HomeNavigationBottomNavigationBarType.DINE_IN
        ),
        BottomNavigationItem(
            stringResource(R.string.bottom_navigation_search),
            painterResource(R.drawable.ic_bottom_nav_search_checked),
            painterResource(R.drawable.ic_bottom_nav_search),
            HomeNavigationBottomNavigationBarType.SEARCH
        ),
        BottomNavigationItem(
            stringResource(R.string.bottom_navigation_cashier_code),
            painterResource(R.drawable.ic_bottom_nav_cashier_checked),
            painterResource(R.drawable.ic_bottom_nav_cashier),
            HomeNavigationBottomNavigationBarType.CASHIER
        ),
        BottomNavigationItem(
            stringResource(R.string.bottom_navigation_my_orders),
            painterResource(R.drawable.ic_bottom_nav_my_orders_checked),
            painterResource(R.drawable.ic_bottom_nav_my_orders),
            HomeNavigationBottomNavigationBarType.MY_ORDERS
        ),
        BottomNavigationItem(
            stringResource(R.string.bottom_navigation_my_account),
            painterResource(R.drawable.ic_bottom_nav_my_account_checked),
            painterResource(R.drawable.ic_bottom_nav_my_account),
            HomeNavigationBottomNavigationBarType.MY_ACCOUNT
        )
    )
    // rememberSaveable keeps the chosen tab across activity recreation. It starts at DISCOVER
    // until tabEvents delivers a value.
    val selectedIndex =
    rememberSaveable { mutableStateOf(HomeNavigationBottomNavigationBarType.DISCOVER) }
    val isFetching = remember { mutableStateOf(false) }
    val networkAvailable = remember { mutableStateOf(false) }
    // Starts true so the spotlight shows on first composition, because the collector below skips
    // the flow's first value.
    val showCreditSpotlight = remember { mutableStateOf(true) }
    val isCashierEnabled = remember { mutableStateOf(false) }
    // Seeded from the current route so the first frame already shows the right mode before the
    // live data is collected.
    val isDineInMode = remember { mutableStateOf(viewModel.selectedRoute.isSitting()) }

    // repeatOnLifecycle cancels every child collector when the lifecycle drops below STARTED and
    // relaunches them when it returns. Each flow gets its own launch because collect on these
    // flows does not return, so one collector would otherwise block the rest.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
            launch {
                tabEvents.collect {
                    selectedIndex.value = it
                }
            }
            launch {
                viewModel.isFetchingFlow.collect {
                    isFetching.value = it
                }
            }
            launch {
                viewModel.isCashierEnabledFlow.collect {
                    isCashierEnabled.value = it
                }
            }
            launch {
                // A route chosen while Home is open (selectRoute) puts Dine in in Search's place, or back, at once.
                viewModel.selectedRouteLiveData.asFlow().collect { isDineInMode.value = it.content.isSitting() }
            }
            launch {
                viewModel.networkAvailableFlow.collect {
                    networkAvailable.value = it
                }
            }
            launch {
                // drop(1) skips the first value on each (re)start. With a state-like flow, that is
                // the current value, so only later changes override the initial true.
                viewModel.showCreditSpotlightFlow.drop(1).collect{
                    showCreditSpotlight.value = it
                }
            }
        }

    }

    // Hide the credit spotlight again after 10 seconds
    LaunchedEffect(showCreditSpotlight.value){
        // The effect is keyed on the flag. Setting it to false cancels the pending delay, and a
        // new true starts a fresh 10-second count.
        if(showCreditSpotlight.value){
            delay(10_000)
            if(showCreditSpotlight.value){
                showCreditSpotlight.value = false
            }
        }
    }

    // A transparent, full-width surface whose 5dp tonal and shadow elevation separate the bar from
    // the content above it.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.Transparent,
        tonalElevation = 5.dp,
        shadowElevation = 5.dp
    ) {
        // The MutableState holders themselves are passed rather than their values, so the bar
        // reads the same state these collectors update. The constructed object is then invoked as
        // a composable.
        BottomNavigationBar(
            items = items,
            isLoading = isFetching,
            dineInHandler = viewModel,
            selectedType = selectedIndex,
            isCashierEnabled = isCashierEnabled,
            isDineInMode = isDineInMode,
        )()
    }

}

/**
 * Draws one tab as a column: an icon, then a 2dp gap, then the title. The whole column is the
 * click target, and its test tags are exposed as resource ids.
 */
@Composable
fun BottomNavItem(
    modifier: Modifier,
    item: BottomNavigationItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .clickableModifier(onClick = onClick)
            .withTestTagsAsResourceId(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Selection only swaps the icon and the text colour; layout stays the same.
        val icon = if(selected){
            item.selectedIcon
        } else {
            item.unselectedIcon
        }
        Image(icon, null, Modifier.size(24.dp))
        Spacer(
            modifier = Modifier.height(2.dp)
        )
        // The test tag is the enum name plus a suffix, e.g. MY_ORDERS_TAG. Worked number for the
        // size: at font scale 1.3, 10 / 1.3 ≈ 7.69sp, which scales back to the size of 10sp at
        // scale 1.
        Text(
            modifier = Modifier.withTestTag(item.navItemType.name + "_TAG"),
            text = item.title,
            style = regularTextStyle(
                if(selected) {ColorTokens.selectedText} else {ColorTokens.unselectedText},
                // 10sp that ignores the user's font scale
                (10.sp.value / LocalDensity.current.fontScale).sp
            )
        )
    }
}
