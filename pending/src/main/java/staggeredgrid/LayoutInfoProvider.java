/*
 * Builds an ItemsProvider from the grid state, the current ItemsBlock in layoutState, and a q2_2
 * made from the measure scope in state.layoutInfo and that same block. Each call reads both states
 * again and constructs new objects.
 */
package staggeredgrid;

import androidx.compose.foundation.lazy.layout.q2_2;
import androidx.compose.runtime.w0_2;

import measure.MeasureScope;

public final class LayoutInfoProvider implements kotlin.jvm.functions.Function0 {

    public final w0_2 layoutState;
    public final StaggeredGridLayoutState slotProvider;

    public LayoutInfoProvider(w0_2 layoutInfo, StaggeredGridLayoutState measureState) {
        this.layoutState = layoutInfo;
        this.slotProvider = measureState;
    }

    @Override
    public final Object invoke() {
        ItemsBlock value = (ItemsBlock) layoutState.getValue();
        StaggeredGridLayoutState state = this.slotProvider;

        MeasureScope scope = (MeasureScope) state.layoutInfo.measureScopeState.getValue();
        q2_2 slotsProvider = new q2_2(scope, value);
        return new ItemsProvider(state, value, slotsProvider);
    }

}
