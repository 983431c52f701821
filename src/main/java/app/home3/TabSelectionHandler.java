/*
 * Click handler for one bottom navigation item. It does nothing when that item's type is already
 * the selected tab. Otherwise it fires the tab-specific hook on the navigator and then asks the
 * navigator to select the tab.
 */
package app.home3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType;

import app.home2.HomeNavigationViewModelBase;

public final class TabSelectionHandler implements Function0<Unit> {
    public final BottomNavigationItem state;
    public final HomeNavigationViewModelBase navigator;
    public final MutableState selectedTab;

    public TabSelectionHandler(BottomNavigationItem item, HomeNavigationViewModelBase navigator, MutableState selectedTab) {
        this.state = item;
        this.navigator = navigator;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Unit invoke() {
        // For example, tapping DISCOVER while selectedTab holds DISCOVER returns at once, so
        // neither the hook nor selectTab runs.
        if (((HomeNavigationBottomNavigationBarType) this.selectedTab.getValue()) == this.state.getNavItemType()) {
            return Unit.INSTANCE;
        }
        switch (this.state.getNavItemType()) {
            case DISCOVER:
                this.navigator.onDiscoverTabSelected();
                break;
            case DINE_IN:
                this.navigator.onDineInTabSelected();
                break;
            case CASHIER:
                this.navigator.onCashierTabSelected();
                break;
            // Types other than these three get no hook but still reach selectTab.
            default:
                break;
        }
        // selectedTab is only read in this class and is never written here.
        this.navigator.selectTab(this.state.getNavItemType());
        return Unit.INSTANCE;
    }
}
