/*
 * Composable lambda that renders ReportBottomSheetLayout.ReportContent for the stored state.
 */
package app.billing.report2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.shared.x2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ReportScreenContent implements Function2 {
    public final x2_2 state;
    public final int changed;

    public ReportScreenContent(x2_2 state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed in are unboxed and dropped. Instead, the stored value with bit 0 forced
        // on goes through updateChangedFlags; for example, 0 becomes 1 and 4 becomes 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReportBottomSheetLayout.ReportContent(this.state, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
