/*
 * Adapts AccountFragmentUiKt.AccountNameRow to a two-argument function: the constructor captures
 * four values, and each invoke passes them along with the given Composer.
 */
package account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.drawer.ProfileDrawerItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModelLambda implements Function2 {
    public final ProfileDrawerItem source;
    public final ActionHandler2 state;
    public final c4.k scroller;
    public final c4.d_2 metrics;

    /**
     * Stores the four arguments as the fields invoke reads; the trailing int is not stored.
     */
    public ModelLambda(ProfileDrawerItem profileItem, ActionHandler2 actionHandler, c4.k scrollTrigger, c4.d_2 preview, int i) {
        this.source = profileItem;
        this.state = actionHandler;
        this.scroller = scrollTrigger;
        this.metrics = preview;
    }

    /**
     * p0 must be a Composer and p1 a Number, or the casts throw ClassCastException; p1's value is
     * discarded, and Unit is returned.
     */
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // AccountNameRow's flag comes from RecomposeScopeImplKt.updateChangedFlags(513), a different constant than the sibling
        // lambdas' 1. Arguments follow constructor order: item, handler, scroll trigger, preview.
        int changed = RecomposeScopeImplKt.updateChangedFlags(513);
        AccountFragmentUiKt.AccountNameRow(this.source, this.state, this.scroller, this.metrics, composer, changed);
        return Unit.INSTANCE;
    }
}
