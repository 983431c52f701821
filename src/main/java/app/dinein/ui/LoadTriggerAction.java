/*
 * Click action that reports a restaurant-details click to the dine-in view model and returns Unit.
 */
package app.dinein.ui;

import app.restaurants.dinein.DineInViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadTriggerAction implements Function0 {
    public final DineInViewModelBase viewModel;

    public LoadTriggerAction(DineInViewModelBase dineInViewModelBase) {
        this.viewModel = dineInViewModelBase;
    }

    @Override // Function0
    public final Object invoke() {
        // Each invocation calls the handler once.
        this.viewModel.onRestaurantDetailsClicked();
        return Unit.INSTANCE;
    }
}
