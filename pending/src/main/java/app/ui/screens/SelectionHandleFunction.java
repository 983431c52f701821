/*
 * Semantics lambda that records a SelectionHandleInfo under SelectionHandleSemantics.infoKey
 * through semantics.e. It chooses SelectionStart or SelectionEnd from isStartHandle and Left or
 * Right from isLeft, and passes the current packed size.
 */
package app.ui.screens;

public final class SelectionHandleFunction implements kotlin.jvm.functions.Function1 {
    public final PackedSizeHolder sizeHolder;
    public final boolean isStartHandle;
    public final boolean isLeft;

    public SelectionHandleFunction(PackedSizeHolder sizeHolder, boolean isStartHandle, boolean isLeft) {
        this.sizeHolder = sizeHolder;
        this.isStartHandle = isStartHandle;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(Object value) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) value;
        // The size is read from the holder each time semantics are computed, so the recorded info
        // follows later size updates.
        long size = this.sizeHolder.getPackedSize();
        // the last argument is false when both packed halves hold the NaN sentinel
        semantics.e(SelectionHandleSemantics.infoKey, new SelectionHandleInfo(this.isStartHandle ? p0.l1_2.SelectionStart : p0.l1_2.SelectionEnd, size, this.isLeft ? HandleDirection.Left : HandleDirection.Right, (9223372034707292159L & size) != 9205357640488583168L));
        return kotlin.Unit.INSTANCE;
    }
}
