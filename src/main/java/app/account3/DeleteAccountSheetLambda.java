/*
 * A Compose content lambda with two variants picked by the constructor used. Variant 0 renders the
 * delete-account route for the bottom sheet's view model, and variant 1 shows a message snackbar
 * for a captured string. Both return Unit.
 */
package app.account3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.account.delete.DeleteAccountInfoBottomSheet;

import app.ui.compose2.ComposeUiUtilsKt;

import deleteaccount.BaseViewModel;

import kotlin.Unit;

import ui.deleteaccount.DeleteAccountScreenKt;

import kotlin.jvm.functions.Function2;

public final class DeleteAccountSheetLambda implements Function2 {

    public final int variant;
    public final Object captured;

    public DeleteAccountSheetLambda(DeleteAccountInfoBottomSheet deleteAccountInfoBottomSheet) {
        this.variant = 0;
        this.captured = deleteAccountInfoBottomSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is true unless the low two flag bits equal 2, which lets the
                // composer skip an unchanged body; e.g. flags 2 gives false and may skip, while
                // flags 3 gives true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The view model is fetched from the sheet on each composition rather than
                    // held here.
                    DeleteAccountScreenKt.DeleteAccountRoute(((DeleteAccountInfoBottomSheet) this.captured).getViewModel(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeUiUtilsKt.MessageSnackbar((String) this.captured, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * The int only tells this overload apart from the other constructor and is not stored.
     */
    public DeleteAccountSheetLambda(String captured, int unused) {
        this.variant = 1;
        this.captured = captured;
    }
}
