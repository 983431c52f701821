/*
 * Dismisses the bottom sheet only while it is added and its state is not saved; an
 * IllegalStateException raised on the way is printed and swallowed, so invoke still returns Unit.
 */
package checkout.navigation;

import com.alvora.tbapp.features.order.pre.checkout.views.ThreeDsFlowBottomSheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ThreeDsDismissAction implements Function0 {
    public final ThreeDsFlowBottomSheet sheet;

    public ThreeDsDismissAction(ThreeDsFlowBottomSheet threeDsFlowBottomSheet) {
        this.sheet = threeDsFlowBottomSheet;
    }

    @Override
    public final Object invoke() {
        ThreeDsFlowBottomSheet threeDsFlowBottomSheet = this.sheet;
        // A null sheet throws here, before the try.
        threeDsFlowBottomSheet.getClass();
        try {
            if (threeDsFlowBottomSheet.isAdded() && !threeDsFlowBottomSheet.isStateSaved()) {
                threeDsFlowBottomSheet.dismiss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
