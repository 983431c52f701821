/*
 * Clears focus through the stored FocusManager and returns Unit.
 */
package onboarding.location.compose;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSheetAction implements Function0 {
    public final FocusManager sheetState;

    public DismissSheetAction(FocusManager sheetState) {
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // With force false, focus held by a component that has captured it is left in place.
        this.sheetState.clearFocus(false);
        return Unit.INSTANCE;
    }
}
