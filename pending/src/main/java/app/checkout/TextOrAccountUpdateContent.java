/*
 * Composable content with two forms picked by kind. Kind 0 draws the held string as padded,
 * secondary-colored 14sp text. Any other kind builds the account-update success screen for the
 * held fragment: it reads the fragment's success view model and navigation arguments and remembers
 * two callbacks bound to the fragment. Both forms skip their body when Compose reports that
 * nothing changed.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import app.activation.success.AccountUpdateSuccessCallback;
import app.activation.success.AccountUpdateSuccessFragmentArgs;
import app.groceries.ui.ColorTokens;
import app.home.ViewModelLazy;
import app.lambdas.TextComponents;
import app.mobilepayment.compose.AccountUpdateSuccessAction;
import ui.shared.AccountUpdateSuccessScreenUiKt;

import com.alvora.tbapp.features.activation.success.AccountUpdateSuccessFragment;
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState;

import ralvolor.RalvoLorKt;

import core.Lazy;
import core.Unit;

import features.activation.success.SuccessViewModelBase;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import app.ui.shared.PaddingKt;

import modifier.Modifier2;

import ui.TextStyle;

import units.TextUnitKt;

public final class TextOrAccountUpdateContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public TextOrAccountUpdateContent(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a String target, so a fragment here fails the cast.
                String desc = (String) this.target;
                Composer composer = (Composer) obj;
                int i2 = (Integer) obj2;
                if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    // Starts from the regular text style with the secondary text color and 14sp
                    // size, then copies it with one positional value replaced and the rest kept.
                    TextStyle textStyle = TextStyle.copy(RalvoLorKt.regularTextStyle(0, 28, ColorTokens.secondaryText, TextUnitKt.sp(14)), 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679);
                    TextComponents.Text(desc, PaddingKt.padding(Modifier2.ModifierCompanion.INSTANCE, 0.0f, 0.0f, 8, 0.0f, 11), 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 48, 24960, 110588);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                AccountUpdateSuccessFragment fragment = (AccountUpdateSuccessFragment) this.target;
                ViewModelLazy navArgs = fragment.navArgs;
                Composer composer2 = (Composer) obj;
                int i5 = (Integer) obj2;
                if (composer2.shouldExecute((i5 & 3) != 2, i5 & 1)) {
                    // The view model comes from its Lazy holder here, inside composition, so the
                    // first composition creates it if nothing has done so yet.
                    SuccessViewModelBase successViewModel = (SuccessViewModelBase) ((Lazy) fragment.successViewModel).getValue();
                    AccountUpdateState state = ((AccountUpdateSuccessFragmentArgs) navArgs.getValue()).state;
                    String source = ((AccountUpdateSuccessFragmentArgs) navArgs.getValue()).source;
                    // Each callback is remembered and rebuilt only when the fragment instance
                    // changes or no value has been stored yet, so recompositions reuse the same
                    // lambda objects. The two remember blocks must stay in this order, because
                    // Compose matches remembered values by position.
                    boolean fragmentChanged = composer2.changedInstance(fragment);
                    Object remembered = composer2.rememberedValue();
                    if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new AccountUpdateSuccessAction(fragment, 1);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function0 onContinue = (Function0) remembered;
                    boolean fragmentChanged2 = composer2.changedInstance(fragment);
                    Object remembered2 = composer2.rememberedValue();
                    if (fragmentChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                        // The second block builds the Function1 that the screen receives as its
                        // callback, bound to the same fragment as the continue action.
                        remembered2 = new AccountUpdateSuccessCallback(fragment, 0);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function1 onCallback = (Function1) remembered2;
                    AccountUpdateSuccessScreenUiKt.AccountUpdateSuccessScreen(successViewModel, state, source, onContinue, onCallback, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
