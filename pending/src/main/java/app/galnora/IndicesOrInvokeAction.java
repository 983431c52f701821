package app.galnora;

import androidx.compose.runtime.a5_2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class IndicesOrInvokeAction implements ve0.a_2 {
    public final int mode;
    public final Object target;

    public IndicesOrInvokeAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Mode 0 needs an ArrayList and gives its indices, so three items give 0, 1, 2; any other
        // mode invokes target as an action.
        switch (this.mode) {
            case 0:
                return a5_2.g(CollectionsKt.toList(CollectionsKt.getIndices((ArrayList) this.target)));
            default:
                ((ve0.a_2) this.target).invoke();
                return je0.h0_2.a;
        }
    }
}
