package onboarding.location.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSheetAction implements Function0 {
    public final c2.r_2 sheetState;

    public DismissSheetAction(c2.r_2 sheetState) {
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        this.sheetState.y(false);
        return Unit.INSTANCE;
    }
}
