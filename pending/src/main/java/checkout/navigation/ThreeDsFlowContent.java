/*
 * Serves as a two-argument composable callback in one of two modes, fixed by the constructor used.
 * A bottom sheet gives variant 0, which shows the 3DS flow for the sheet's URL and checkout view
 * model. A card number string gives variant 1, which renders CashierCardNumber. Variant 0 honors
 * the composer's skip check and remembers one dismiss action per sheet instance, while variant 1
 * renders on every call.
 */
package checkout.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.checkout.ThreeDsFlowScreen;
import app.checkout.viewmodel.CheckoutStateViewModel;
import app.mobilepayment.card.MobilePaymentCodeContent;

import com.alvora.tbapp.features.order.pre.checkout.views.ThreeDsFlowBottomSheet;

import je0.Unit;

import ve0.Function0;
import ve0.Function2;

public final class ThreeDsFlowContent implements Function2 {
    public final int variant;
    public final Object target;

    public ThreeDsFlowContent(ThreeDsFlowBottomSheet threeDsFlowBottomSheet) {
        this.variant = 0;
        this.target = threeDsFlowBottomSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 0:
                {
                    ThreeDsFlowBottomSheet threeDsFlowBottomSheet = (ThreeDsFlowBottomSheet) target;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    cf0.m_2<Object>[] properties = ThreeDsFlowBottomSheet.delegatedProperties;
                    // Rendering can be skipped only when the low two bits of changed are 2 and the
                    // composer agrees; for example, changed 6 may skip, while changed 5 always
                    // renders.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        String threeDsUrl = ((ThreeDsFlowBottomSheetArgs) threeDsFlowBottomSheet.args.getValue()).threeDsUrl;
                        CheckoutStateViewModel viewModel = (CheckoutStateViewModel) ((je0.k) threeDsFlowBottomSheet.viewModel).getValue();
                        // The dismiss action is rebuilt only when sheetChanged is true or B
                        // returns Composer.Companion.getEmpty(), so the same sheet keeps its stored action.
                        boolean sheetChanged = composer.changedInstance(threeDsFlowBottomSheet);
                        Object remembered = composer.rememberedValue();
                        if (sheetChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ThreeDsDismissAction(threeDsFlowBottomSheet);
                            composer.updateRememberedValue(remembered);
                        }
                        // The remembered dismiss action is handed to ThreeDsFlow, so a dismiss
                        // from the flow reaches ThreeDsDismissAction for this sheet.
                        ThreeDsFlowScreen.ThreeDsFlow(threeDsUrl, viewModel, (Function0) remembered, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String cardNumber = (String) target;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming flags are only null-checked; the callee always gets
                    // updateChangedFlags(1).
                    MobilePaymentCodeContent.CashierCardNumber(cardNumber, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The int argument is not read; this constructor always sets variant 1.
     */
    public ThreeDsFlowContent(String cardNumber, int i) {
        this.variant = 1;
        this.target = cardNumber;
    }
}
