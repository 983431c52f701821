/*
 * Dismiss callback that writes false into the visibility state holder; calling it again leaves the
 * value false, so repeated calls change nothing.
 */
package app.billing.report2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final MutableState visibleState;

    public DismissDialogAction(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
