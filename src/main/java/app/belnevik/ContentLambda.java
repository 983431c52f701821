/*
 * Holds the item model and the action handler needed to call
 * AboutPolicyScreen.INSTANCE.showBelneVikItem again from a Composer alone.
 */
package app.belnevik;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.about.BelneVikItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs showBelneVikItem again with the captured model and action.
 */
public final class ContentLambda implements Function2 {

    /**
     * onAction is passed through to showBelneVikItem, and this class never calls it itself.
     */
    public final Function1 onAction;

    public final BelneVikItem model;

    /**
     * The int argument is accepted but not stored, so it has no effect on later calls.
     */
    public ContentLambda(BelneVikItem model,
                  Function1 onAction,
                  int i) {
        this.model = model;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1), and changedArg is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AboutPolicyScreen.INSTANCE.showBelneVikItem(this.model, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
