/*
 * Two-argument composable body with two modes, set by the constructor. Kind 0 calls
 * MarketingBannersKt.BannerCarousel again for items and a click handler, passing
 * updateChangedFlags(1) instead of the caller's flags. Kind 1 draws a text button labelled with
 * text. The button's click runs action through a ReinvokeAction wrapper kept in the composer's
 * remembered slot.
 */
package app.ixdetra;

import app.callbacks.ReinvokeAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.TextButtons;

import composition.ComposableLambdas;

import java.util.List;

import kotlin.Unit;

import labels.ButtonLabelText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Invokes the composable to render text.
 */
public final class TextContentRenderer implements Function2 {
    /**
     * Picks the invoke branch, which casts first and second to match; an instance built by the
     * other constructor would fail with ClassCastException.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public TextContentRenderer(List items, int ignored, Function1 onClick) {
        this.kind = 0;
        this.first = items;
        this.second = onClick;
    }

    public TextContentRenderer(Function0 action, String text) {
        this.kind = 1;
        this.first = action;
        this.second = text;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
            {
                List items = (List) first;
                Function1 action = (Function1) second;
                Composer composer = (Composer) o;
                MarketingBannersKt.BannerCarousel(items, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default:
            {
                Function0 action = (Function0) first;
                String text = (String) second;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The low two flag bits set the first shouldExecute argument; for example flags 2
                // gives false and flags 1 gives true. When shouldExecute returns false, the group
                // is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean changed = composer.changed(action);
                    Object cached = composer.rememberedValue();
                    // The wrapper is replaced only when action changed or the slot holds
                    // Composer.a_2.a. Otherwise the remembered ReinvokeAction is reused, so the
                    // button keeps the same click lambda.
                    if (changed || cached == Composer.a_2.a) {
                        cached = new ReinvokeAction(action, 1);
                        composer.updateRememberedValue(cached);
                    }
                    TextButtons.textButton((Function0) cached, null, false, null, null, null, ComposableLambdas.remember(1666706819,
                            new ButtonLabelText(text), composer), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
