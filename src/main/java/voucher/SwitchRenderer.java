/*
 * Renders one of two screens, chosen by the mode fixed at construction. Mode 0 renders
 * VoucherInfoUi from voucher fragment args, a voucher view model and a dismiss listener. Any other
 * mode renders LanguageSection from a string, a language selection listener and a language view
 * model. The three generic fields are cast only at invoke time, so a wrong pairing of mode and
 * values throws ClassCastException then, not at construction.
 */
package voucher;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import billing.voucher.VoucherInfoFragmentArgs;
import billing.voucher.VoucherInfoViewModel;

import app.events4.DismissListener;

import app.language2.LanguageSection;
import app.language2.LanguageSelectionListener;

import app.language3.LanguageViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SwitchRenderer implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The changed argument is not stored; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public SwitchRenderer(Object first, Object second, Object third, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects first, second and third to be VoucherInfoFragmentArgs,
                // VoucherInfoViewModel and DismissListener respectively.
                VoucherInfoViewModel voucherInfoViewModel = (VoucherInfoViewModel) this.second;
                DismissListener dismissListener = (DismissListener) this.third;
                ((Integer) changed).intValue();
                VoucherInfoUiKtKt.VoucherInfoUi((VoucherInfoFragmentArgs) this.first, voucherInfoViewModel, dismissListener, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 lands here, with first a String, second a
                // LanguageSelectionListener and third a LanguageViewModelBase.
                LanguageSelectionListener languageSelectionListener = (LanguageSelectionListener) this.second;
                LanguageViewModelBase languageViewModelBase = (LanguageViewModelBase) this.third;
                ((Integer) changed).intValue();
                LanguageSection.LanguageSection((String) this.first, languageSelectionListener, languageViewModelBase, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
