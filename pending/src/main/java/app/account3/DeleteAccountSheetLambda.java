package app.account3;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.account.delete.DeleteAccountInfoBottomSheet;

import app.ui.compose2.ComposeUiUtilsKt;

import deleteaccount.BaseViewModel;

import je0.Lazy;
import je0.Unit;

import ui.deleteaccount.DeleteAccountScreenKt;

import ve0.Function2;

/**
 * Variant 0, set by the first constructor, captures the bottom sheet; variant 1, set by the
 * second, captures a string.
 */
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
                r_2 composer = (r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The two tests read bits of intValue: for 2 they are bit 0 = 0 and false, for 3
                // they are 1 and true.
                if (composer.t(intValue & 1, (intValue & 3) != 2)) {
                    // The view model is taken through Lazy.getValue on every call that passes the
                    // check.
                    DeleteAccountScreenKt.deleteAccountRoute(((BaseViewModel) ((Lazy) ((DeleteAccountInfoBottomSheet) this.captured).viewModel).getValue()), composer, 0);
                } else {
                    composer.H();
                }
                return Unit.a;
            default:
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).getClass();
                ComposeUiUtilsKt.textContent((String) this.captured, composer2, i3_2.b(7));
                return Unit.a;
        }
    }

    public DeleteAccountSheetLambda(String str, int unused) {
        this.variant = 1;
        this.captured = str;
    }
}
