/*
 * Renders the whole dish screen through DishFragmentUiKt.DishFragmentUi. Each invoke replays the
 * dish view model, the assigned-users view model, the fragment args, the dismiss callback and the
 * two DecimalFormat instances captured at construction.
 */
package app.dish.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import dish.assignedusers.AssignedUsersViewModelBase;

import dish.viewmodel.BaseDishViewModel;
import dish.viewmodel.DishFragmentArgs;

import java.text.DecimalFormat;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DishPriceList implements Function2 {
    public final DishFragmentArgs choice;
    public final DecimalFormat footer;
    public final AssignedUsersViewModelBase assignedUsersViewModel;
    public final DismissCallback style;
    public final BaseDishViewModel viewModel;
    /**
     * Both formats share the DecimalFormat type, so DishFragmentUi gets footer first and
     * weightFormat second purely by position; swapping them still compiles.
     */
    public final DecimalFormat weightFormat;

    public DishPriceList(BaseDishViewModel viewModel, AssignedUsersViewModelBase assignedUsersViewModel, DishFragmentArgs choice, DismissCallback style, DecimalFormat footer, DecimalFormat weightFormat, int changed) {
        this.viewModel = viewModel;
        this.assignedUsersViewModel = assignedUsersViewModel;
        this.choice = choice;
        this.style = style;
        this.footer = footer;
        this.weightFormat = weightFormat;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        ((Integer) changed).intValue();
        // The flags come from the constant 1 instead of the changed argument, so every invoke
        // passes the same value.
        int b = RecomposeScopeImplKt.updateChangedFlags(1);
        DishFragmentUiKt.DishFragmentUi(this.viewModel, this.assignedUsersViewModel, this.choice, this.style, this.footer, this.weightFormat, composerFactory, b);
        return Unit.INSTANCE;
    }
}
