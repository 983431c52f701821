/*
 * Each call stores the given v2.z_2 in layoutState and writes the high 32 bits of its a() into
 * widthState. It then computes a space value into heightState from a rect built from that stored
 * v2.z_2 and the window's visible frame, each frame edge moved inward by margin.
 * KeyboardHeightSupplier repeats the same computation without the first two writes.
 */
package app.lambdas;

import android.graphics.Rect;
import android.view.View;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class KeyboardHeightLambda implements kotlin.jvm.functions.Function1 {
    public final HostContainer hostContainer;
    public final int margin;
    public final MutableState layoutState;
    public final MutableIntState widthState;
    public final MutableIntState heightState;

    public KeyboardHeightLambda(HostContainer hostContainer, int margin, MutableState layoutState, MutableIntState widthState, MutableIntState heightState) {
        this.hostContainer = hostContainer;
        this.margin = margin;
        this.layoutState = layoutState;
        this.widthState = widthState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.geometry.Rect bounds;
        v2.z_2 newState = (v2.z_2) obj;
        MutableState mutableState = this.layoutState;
        // The state is written before it is read back below, so the computation always uses this
        // call's argument.
        mutableState.setValue(newState);
        this.widthState.setIntValue((int) (newState.a() >> 32));
        View rootView = this.hostContainer.view;
        Rect rect = new Rect();
        // getWindowVisibleDisplayFrame fills rect with the visible part of the view's window; only
        // its top and bottom are used.
        rootView.getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        v2.z_2 coordinates = (v2.z_2) mutableState.getValue();
        // When nothing is stored or d() is false, bounds falls back to the constant d2.e_2.e.
        if (coordinates == null || !coordinates.d()) {
            bounds = d2.e_2.e;
        } else {
            bounds = d2.f_2.a(coordinates.L(0L), w3.q_2.c(coordinates.a()));
        }
        int minY = top + this.margin;
        int maxY = bottom - this.margin;
        float boundsTop = bounds.b;
        // If the rect lies wholly below bottom or above top, the full span maxY - minY is used.
        // Otherwise the larger of boundsTop - minY and maxY - bounds.d goes to xe0.a_2.b. For
        // example, top 0, bottom 1000, margin 20, boundsTop 300 and d 400 give max(280, 580) =
        // 580.
        int coerceAtLeast = boundsTop > ((float) bottom) || bounds.d < ((float) top) ? maxY - minY : xe0.a_2.b(Math.max(boundsTop - minY, maxY - bounds.d));
        // A negative result is raised to 0. For example, top 0, bottom 30 and margin 20 give minY
        // 20 and maxY 10, a span of -10, so 0 is stored.
        int computedWeights = Math.max(coerceAtLeast, 0);
        this.heightState.setIntValue(computedWeights);
        return kotlin.Unit.INSTANCE;
    }
}
