package app.lambdas;

import app.lambdas.xc_2;

public final class ContentWrapper2 implements ve0.p_2 {
    public final long color;
    public final ve0.a_2 content;
    public final boolean checked;
    public final boolean enabled;

    /**
     * typeFlag is accepted but not stored. Only the other four values reach xc_2.c.
     */
    public ContentWrapper2(long colorValue, ve0.a_2 lambdaFunc, boolean isChecked, boolean isEnabled, int typeFlag) {
        this.color = colorValue;
        this.content = lambdaFunc;
        this.checked = isChecked;
        this.enabled = isEnabled;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // Flags always come from the constant 1. The changedFlags argument is never read.
        int realChanged = androidx.compose.runtime.i3_2.b(1);
        xc_2.c(this.color, this.content, this.checked, this.enabled, theSlotTable, realChanged);
        return je0.h0_2.a;
    }
}
