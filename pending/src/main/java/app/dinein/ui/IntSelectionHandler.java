package app.dinein.ui;

import androidx.compose.runtime.c2_2;
import androidx.compose.runtime.e2_2;

import app.restaurants.dinein.DineInViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles an item pick by notifying the view model, storing the index and then showing the
 * selector, in that order.
 */
public final class IntSelectionHandler implements Function1 {
    public final DineInViewModelBase viewModel;
    public final c2_2 selection;
    public final e2_2 showSelector;

    public IntSelectionHandler(DineInViewModelBase dineInViewModelBase, c2_2 intState, e2_2 mutableState) {
        this.viewModel = dineInViewModelBase;
        this.selection = intState;
        this.showSelector = mutableState;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Unboxing throws on a null or non-Integer argument before any state changes.
        int intValue = ((Integer) obj).intValue();
        this.viewModel.onItemClicked(intValue);
        this.selection.setIntValue(intValue);
        this.showSelector.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
