/*
 * Switches the shared MutableIntState to a category item's tab index. Only when that index
 * actually changes does it forward the item's category index, either to a TabSelectionHandler for
 * restaurants or to a CategorySelector otherwise. The index callback runs on every invoke, whether
 * or not the tab changed.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.MutableIntState;

import com.alvora.tbapp.features.restaurants.menu.models.BusinessType;
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem;

import app.home.CategorySelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabChangeAction implements Function0 {
    public final MutableIntState tabState;
    public final CategoryMenuItem item;
    public final BusinessType businessType;
    public final TabSelectionHandler onRestaurantTab;
    public final CategorySelector onCategoryTab;
    public final Function1 onIndexChanged;
    public final int index;

    public TabChangeAction(MutableIntState mutableIntState, CategoryMenuItem categoryMenuItem, BusinessType businessType, TabSelectionHandler tabSelectionHandler, CategorySelector categorySelector, Function1 function1, int i) {
        this.tabState = mutableIntState;
        this.item = categoryMenuItem;
        this.businessType = businessType;
        this.onRestaurantTab = tabSelectionHandler;
        this.onCategoryTab = categorySelector;
        this.onIndexChanged = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        MutableIntState mutableIntState = this.tabState;
        CategoryMenuItem categoryMenuItem = this.item;
        BusinessType businessType = this.businessType;
        // Example: with the state at 0 and an item tab of 3 under RESTAURANT, the state becomes 3
        // and onRestaurantTab gets the category index. If the state is already 3, both steps are
        // skipped and only the index is reported.
        if (mutableIntState.getIntValue() != categoryMenuItem.getTabIndex()) {
            mutableIntState.setIntValue(categoryMenuItem.getTabIndex());
            // Any other business type, including null, takes the CategorySelector branch.
            if (businessType == BusinessType.RESTAURANT) {
                this.onRestaurantTab.invoke(categoryMenuItem.getCategoryIndex());
            } else {
                this.onCategoryTab.invoke(categoryMenuItem.getCategoryIndex());
            }
        }
        this.onIndexChanged.invoke(this.index);
        return Unit.INSTANCE;
    }
}
