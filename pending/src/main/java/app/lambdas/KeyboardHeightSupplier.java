/*
 * Recomputes the space value into heightState from the v2.z_2 already held in layoutState and the
 * window's visible frame, and takes no argument. The arithmetic matches KeyboardHeightLambda line
 * for line, so a change to one has to be mirrored in the other to keep them in agreement.
 */
package app.lambdas;

import android.graphics.Rect;
import android.view.View;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class KeyboardHeightSupplier implements kotlin.jvm.functions.Function0 {
    public final HostContainer hostContainer;
    public final int margin;
    public final MutableState layoutState;
    public final MutableIntState heightState;

    public KeyboardHeightSupplier(HostContainer hostContainer, int margin, MutableState layoutState, MutableIntState heightState) {
        this.hostContainer = hostContainer;
        this.margin = margin;
        this.layoutState = layoutState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.ui.geometry.Rect bounds;
        View rootView = this.hostContainer.view;
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        // layoutState is only read here. Its value must be a v2.z_2 or null, and null or a false
        // d() selects d2.e_2.e.
        v2.z_2 coordinates = (v2.z_2) this.layoutState.getValue();
        if (coordinates == null || !coordinates.d()) {
            bounds = d2.e_2.e;
        } else {
            bounds = d2.f_2.a(coordinates.L(0L), w3.q_2.c(coordinates.a()));
        }
        int minY = top + this.margin;
        int maxY = bottom - this.margin;
        float boundsTop = bounds.b;
        // For example, frame top 100, bottom 900, margin 0 and a boundsTop of 1000 lie below
        // bottom, so the whole span of 800 is used.
        int coerceAtLeast = boundsTop > ((float) bottom) || bounds.d < ((float) top) ? maxY - minY : xe0.a_2.b(Math.max(boundsTop - minY, maxY - bounds.d));
        // The clamp keeps heightState from ever receiving a negative number.
        int computedWeights = Math.max(coerceAtLeast, 0);
        this.heightState.setIntValue(computedWeights);
        return kotlin.Unit.INSTANCE;
    }
}
