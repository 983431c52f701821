/*
 * Function2 that calls xc_2.c again with a stored color, a Function0, and two flags, plus the
 * given Composer. Only a constant force flag is passed, because no changed bits are captured.
 */
package app.lambdas;

import app.lambdas.xc_2;

public final class ContentWrapper2 implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final kotlin.jvm.functions.Function0 content;
    public final boolean checked;
    public final boolean enabled;

    /**
     * typeFlag is accepted by the constructor but is not stored in any field.
     */
    public ContentWrapper2(long colorValue, kotlin.jvm.functions.Function0 lambdaFunc, boolean isChecked, boolean isEnabled, int typeFlag) {
        this.color = colorValue;
        this.content = lambdaFunc;
        this.checked = isChecked;
        this.enabled = isEnabled;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // Only the force bit is passed, since no caller flags were captured.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        xc_2.c(this.color, this.content, this.checked, this.enabled, theSlotTable, realChanged);
        return kotlin.Unit.INSTANCE;
    }
}
