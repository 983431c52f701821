/*
 * Compose content lambda that renders the dine-in restaurant screen from a view model, a title, a
 * description and a DismissListener stored at construction.
 */
package app.dinein.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.events4.DismissListener;

import app.restaurants.dinein.DineInViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardPageRenderer implements Function2 {
    public final DineInViewModelBase viewModel;
    public final String title;
    public final String description;
    /**
     * Passed to DineInRestaurantUi as its fourth argument, after title and description.
     */
    public final DismissListener card;

    public CardPageRenderer(DineInViewModelBase dineInViewModelBase, String title, String description, DismissListener dismissListener, int i) {
        this.viewModel = dineInViewModelBase;
        this.title = title;
        this.description = description;
        this.card = dismissListener;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed and dropped, so a non-Integer second argument throws; a
        // fixed updateChangedFlags(1) goes with the Composer instead.
        DineInRestaurantUiKt.DineInRestaurantUi(this.viewModel, this.title, this.description, this.card, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
