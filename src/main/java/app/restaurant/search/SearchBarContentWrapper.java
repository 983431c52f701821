/*
 * Invoking it as a composable lambda forwards the three values captured at construction, with the
 * given Composer, to AlsaViaKt.AlsaViaFragmentUi and then returns Unit; nothing is computed here.
 */
package app.restaurant.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.text.DecimalFormat;

import app.alsavia.viewmodel.AlsaViaViewModelBase;

/**
 * Renders AlsaViaFragmentUi with the stored listener, view model and price format.
 */
public final class SearchBarContentWrapper implements Function2 {
    /**
     * The same DecimalFormat instance is handed over on every invocation; DecimalFormat is
     * mutable, so changes made to it elsewhere appear in later renders.
     */
    public final DecimalFormat priceFormat;
    public final MenuCallbacks searchListener;
    public final AlsaViaViewModelBase searchViewModel;

    public SearchBarContentWrapper(MenuCallbacks searchListener, AlsaViaViewModelBase searchViewModel, DecimalFormat priceFormat, int flags) {
        super();
        this.searchListener = searchListener;
        this.searchViewModel = searchViewModel;
        this.priceFormat = priceFormat;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // changedArg is ignored; this call always passes updateChangedFlags(1) as its last argument.
        AlsaViaKt.AlsaViaFragmentUi(this.searchListener, this.searchViewModel, this.priceFormat, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
