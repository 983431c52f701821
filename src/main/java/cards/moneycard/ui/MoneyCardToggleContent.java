/*
 * Renders card details whose enabled flag comes from a MutableState. Clicking them flips that
 * state. The click action is remembered in the composer once, so every recomposition hands the
 * same ToggleStateAction to renderCardDetails. When the composer's check fails, the body is
 * skipped to the group end.
 */
package cards.moneycard.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class MoneyCardToggleContent implements Function2 {
    public final MoneyCard card;
    public final MutableState checkedState;

    public MoneyCardToggleContent(MoneyCard card, MutableState checkedState) {
        this.card = card;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final Composer composer = (Composer) composerArg;
        // Skip the body when the composer reports nothing relevant changed
        if (composer.shouldExecute((((Integer) flags).intValue() & 3) != 2, ((Integer) flags).intValue() & 1)) {
            MutableState checkedState = this.checkedState;
            // Reading the state here, during composition, means a later flip schedules this
            // content to recompose with the new value.
            boolean checked = (Boolean) checkedState.getValue();
            Object value = composer.rememberedValue();
            // There is no changed check. The ToggleStateAction is built only when the cached value
            // is Composer.Empty, then reused.
            if (value == Composer.Companion.getEmpty()) {
                value = new ToggleStateAction(checkedState);
                composer.updateRememberedValue(value);
            }
            Function0 onClick = (Function0) value;
            // For example, if the state holds false, the details render with false; a click sets
            // it to true.
            MoneyCardScreenKt.renderCardDetails(card, checked, onClick, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
