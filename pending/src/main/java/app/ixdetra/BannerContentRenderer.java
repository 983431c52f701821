/*
 * Acts as a two-argument composable body with two modes, chosen by which constructor ran. Kind 0
 * calls MarketingBannersKt.IxdeTraItem again for a banner and its click action. Kind 1 draws a
 * text button whose click runs a stored action through a remembered wrapper. Both modes read the
 * composer from the first argument, but only kind 1 reads the second argument as the changed-flags
 * int.
 */
package app.ixdetra;

import app.callbacks.RepeatInvokeAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.TextButtons;

import com.alvora.tbapp.features.ixdetra.models.IxdeTra;

import composition.ComposableLambdas;

import kotlin.Unit;

import labels.LabelText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders the main composable.
 */
public final class BannerContentRenderer implements Function2 {

    /**
     * Picks the branch in invoke and decides how first and second are cast, so it must agree with
     * the constructor that filled them.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public BannerContentRenderer(IxdeTra banner, Function1 action, int y) {
        this.kind = 0;
        this.first = banner;
        this.second = action;
    }

    public BannerContentRenderer(Function0 action, String text) {
        this.kind = 1;
        this.first = action;
        this.second = text;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    IxdeTra banner = (IxdeTra) first;
                    Function1 action = (Function1) second;
                    Composer composer = (Composer) o;
                    // The caller's flags are not passed on, and the item always gets
                    // updateChangedFlags(1).
                    MarketingBannersKt.IxdeTraItem(banner, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 action = (Function0) first;
                    String text = (String) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The first argument is false only when the low two flag bits equal 2; for
                    // example flags 6 gives 6 & 3 = 2, so false. When shouldExecute returns false,
                    // the body ends with skipToGroupEnd.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        boolean changed = composer.changed(action);
                        Object cached = composer.rememberedValue();
                        // A new RepeatInvokeAction is built and stored only when action changed or
                        // the remembered slot holds Composer.a_2.a. Otherwise later recompositions
                        // hand the same wrapper to the button.
                        if (changed || cached == Composer.a_2.a) {
                            cached = new RepeatInvokeAction(action, 1);
                            composer.updateRememberedValue(cached);
                        }
                        // The LabelText content is wrapped by ComposableLambdas.remember under a
                        // fixed key, so the label lambda is tied to that key in this composer.
                        TextButtons.textButton((Function0) cached, null, false, null, null, null, ComposableLambdas.remember(1194367173, new LabelText(text), composer), composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
