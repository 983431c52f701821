/*
 * Function object that renders DineInSpotlightUi when invoked with a composer as its first
 * argument. It uses the view model and the two callbacks captured at construction. The flags
 * passed along are taken from i3_2.b(1) on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.home2.HomeNavigationViewModelBase;

import lang.Unit;

public final class ComposeContentInvoker implements Function2 {
    public final HomeNavigationViewModelBase viewModel;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ComposeContentInvoker(HomeNavigationViewModelBase viewModel, Function0 firstAction, Function0 secondAction, int changed) {
        this.viewModel = viewModel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final int $changed = i3_2.b(1);
        // A first argument of any other type throws ClassCastException before anything is
        // rendered.
        r_2 composer = (r_2) p1;
        DineInSpotlightUiKt.DineInSpotlightUi(
                this.viewModel,
                this.firstAction,
                this.secondAction,
                composer,
                $changed
        );
        // Unit.INSTANCE is returned because the function has no result of its own.
        return Unit.INSTANCE;
    }
}
