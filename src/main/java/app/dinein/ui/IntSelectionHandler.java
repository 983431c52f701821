/*
 * Handles an item click by index: tells the view model which item was clicked, records the index
 * in an int state, then sets a boolean state to true.
 */
package app.dinein.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.restaurants.dinein.DineInViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSelectionHandler implements Function1 {
    public final DineInViewModelBase viewModel;
    public final MutableIntState selection;
    public final MutableState showSelector;

    public IntSelectionHandler(DineInViewModelBase dineInViewModelBase, MutableIntState intState, MutableState mutableState) {
        this.viewModel = dineInViewModelBase;
        this.selection = intState;
        this.showSelector = mutableState;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // Runs before the state writes, so the view model hears of the click first; a null
        // argument throws NullPointerException on unboxing.
        this.viewModel.onItemClicked(intValue);
        this.selection.setIntValue(intValue);
        // Set after the index so the selection is already stored when this flag turns true.
        this.showSelector.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
