package app.belnevik;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.about.BelneVikItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs showBelneVikItem again with the captured model and action.
 */
public final class ContentLambda implements Function2 {

    public final Function1 onAction;

    public final BelneVikItem model;

    /**
     * The int argument is not kept.
     */
    public ContentLambda(BelneVikItem model,
                  Function1 onAction,
                  int i) {
        this.model = model;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        // The flags are always i3_2.b(1), and changedArg is ignored.
        int changed = i3_2.b(1);
        AboutPolicyScreen.showBelneVikItem(this.model, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
