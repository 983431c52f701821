package app.accountupdate;

import c2.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetDismissAction implements Function1 {
    public final r_2 sheet;
    public final Function1 onDismissed;

    public BottomSheetDismissAction(r_2 sheetController, Function1 function1) {
        this.sheet = sheetController;
        this.onDismissed = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming argument is ignored. onDismissed always receives null, after the sheet
        // call.
        this.sheet.y(false);
        this.onDismissed.invoke(null);
        return Unit.INSTANCE;
    }
}
