/*
 * Receives a requested scroll amount and pushes it through the drag state's conversions and the
 * scroll scope. If less was consumed than was asked, it cancels the job, so whatever the job
 * drives stops once the scroll stops moving.
 */
package scroll.ui;

import scroll.ui.d3_2;
import scroll.ui.h_2;
import scroll.ui.n1_2;
import scroll.ui.v3_2;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class ScrollCancelListener implements Function1 {
    public final n1_2 $flingDecay;
    public final h_2 $scrollJob;
    public final Job $state;

    public ScrollCancelListener(h_2 node, v3_2 animationState, Job job, n1_2 scrollScope) {
        this.$scrollJob = node;
        this.$state = job;
        this.$flingDecay = scrollScope;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        // The sign from the node's B flag is applied both before dispatch and to the consumed
        // result, so the comparison happens in the caller's direction.
        float f = this.$scrollJob.B ? 1.0f : -1.0f;
        float f1 = f * floatValue;
        d3_2 scrollDragState = this.$scrollJob.A;
        float f2 = f * scrollDragState.g(scrollDragState.e(this.$flingDecay.a(scrollDragState.e(scrollDragState.h(f1)))));
        // Only magnitudes are compared; for example, asking for 10 and consuming 4 cancels the
        // job, while consuming 10 does not.
        if (Math.abs(f2) < Math.abs(floatValue)) {
            String concat = "Scroll animation cancelled because scroll was not consumed (" + f2 + " < " + floatValue + ")";
            CancellationException cancellationException = new CancellationException(concat);
            // No cause is attached, and the message carries both amounts.
            cancellationException.initCause(null);
            this.$state.cancel(cancellationException);
        }
        return Unit.INSTANCE;
    }
}
