/*
 * Sheet dismiss callback that ignores its argument. It clears focus through the captured
 * FocusManager without forcing, then calls onDismissed with null.
 */
package app.accountupdate;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetDismissAction implements Function1 {
    public final FocusManager sheet;
    public final Function1 onDismissed;

    public BottomSheetDismissAction(FocusManager sheetController, Function1 onDismissed) {
        this.sheet = sheetController;
        this.onDismissed = onDismissed;
    }

    @Override
    public final Object invoke(Object obj) {
        this.sheet.clearFocus(false);
        this.onDismissed.invoke(null);
        return Unit.INSTANCE;
    }
}
