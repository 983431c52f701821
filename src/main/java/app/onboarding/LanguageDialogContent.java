/*
 * Composable body of the language-change confirmation dialog. It remembers stable wrappers around
 * the confirm and dismiss callbacks. It looks up the title, description and button labels through
 * LocaleManager with the item's language key, then passes them all to ConfirmDialog.
 */
package app.onboarding;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.R;
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import designsystem.ConfirmDialogKt;

import kotlin.Unit;

import app.model.language.LanguageItem;

import localization.LocaleManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LanguageDialogContent implements Function2 {

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final LanguageItem language;

    public LanguageDialogContent(Function0 onConfirm, Function0 onDismiss, LanguageItem language) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.language = language;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // shouldExecute receives whether the low two bits of the changed flags differ from 2, plus
        // bit 0. If it answers no, the whole group is skipped and nothing below runs on this pass.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            Function0 onConfirm = this.onConfirm;
            boolean hasChanged = composer.changed(onConfirm);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new ForwardAction2 is stored only when onConfirm changed or the slot is still
            // empty on first composition. Recompositions therefore reuse the same instance, and
            // ConfirmDialog receives a stable lambda.
            if (hasChanged || remembered == empty) {
                remembered = new ForwardAction2(onConfirm);
                composer.updateRememberedValue(remembered);
            }
            Function0 onConfirm2 = (Function0) remembered;
            Function0 dismissAction = this.onDismiss;
            boolean changed2 = composer.changed(dismissAction);
            Object remembered2 = composer.rememberedValue();
            // Uses the same remember pattern for dismiss. rememberedValue reads slots in call
            // order, so these two blocks must run in the same order on every composition.
            if (changed2 || remembered2 == empty) {
                remembered2 = new DelegateAction(dismissAction);
                composer.updateRememberedValue(remembered2);
            }
            Function0 onDismiss = (Function0) remembered2;
            LocaleManager localeManager = LocaleManager.INSTANCE;
            ProvidableCompositionLocal<Context> compositionLocal = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = composer.consume(compositionLocal);
            // Each of the four texts is looked up with this languageKey, and the context is read
            // again from the composition local for each lookup.
            String languageKey = this.language.getLanguageKey();
            localeManager.getClass();
            String title = LocaleManager.getLocalizedText(context, R.string.change_language_dialog_title, languageKey);
            String description = LocaleManager.getLocalizedText(composer.consume(compositionLocal), R.string.change_language_dialog_description, languageKey);
            String confirm = LocaleManager.getLocalizedText(composer.consume(compositionLocal), R.string.confirm, languageKey);
            String cancel = LocaleManager.getLocalizedText(composer.consume(compositionLocal), R.string.cancel, languageKey);
            // The remembered wrappers go in as confirm and dismiss, followed by the four localized
            // strings in title, description, confirm and cancel order.
            ConfirmDialogKt.ConfirmDialog(onConfirm2, onDismiss, title, description, confirm, cancel, new androidx.compose.ui.window.DialogProperties(false, false, true), composer, 1572864, 0);
        }
        return Unit.INSTANCE;
    }
}
