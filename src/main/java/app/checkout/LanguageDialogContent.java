/*
 * Draws one of two contents chosen by kind. Kind 0 draws a single line of text describing a
 * CountryInfo. Any other kind draws the language section for a ChangeLanguageBottomSheetDialog,
 * using the current language from LocaleManager and the dialog's view model. Both branches skip
 * their group when shouldExecute returns false, under the same mask test on the Integer argument.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.language.ChangeLanguageBottomSheetDialog;

import app.language3.LanguageViewModelBase;
import app.language2.LanguageSection;
import localization.LocaleManager;
import ralvolor.RalvoLorKt;
import app.groceries.ui.ColorTokens;

import app.lambdas.TextComponents;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class LanguageDialogContent implements Function2 {

    public final int kind;
    public final Object target;

    public LanguageDialogContent(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                CountryInfo countryInfo = (CountryInfo) target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The label joins flag, code and region; for example, flag "X", code "+44" and
                    // region "GB" give "X +44 (GB)".
                    str = countryInfo.getFlag() + " " + countryInfo.getCode() + " (" + countryInfo.getRegion() + ")";
                    // The text style is built with size 14 sp and the ColorTokens.text() color.
                    TextComponents.Text(str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, RalvoLorKt.regularTextStyle(0, 28, ColorTokens.text(), androidx.compose.ui.unit.TextUnitKt.getSp(14)), composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ChangeLanguageBottomSheetDialog changeLanguageBottomSheetDialog = (ChangeLanguageBottomSheetDialog) target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    // The dialog is passed both as itself and through getViewModel, and the
                    // language is read from LocaleManager anew each time this group runs.
                    LanguageSection.LanguageSection(LocaleManager.INSTANCE.getLanguage(), changeLanguageBottomSheetDialog, changeLanguageBottomSheetDialog.getViewModel(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
