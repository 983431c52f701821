package cards.moneycard.ui;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard;

import common.Unit;

import functions.Function0;

import functions.Function2;

/**
 * Card details whose enabled flag comes from checkedState, so the click action flips what is
 * shown.
 */
public final class MoneyCardToggleContent implements Function2 {
    public final MoneyCard card;
    public final e2_2 checkedState;

    public MoneyCardToggleContent(MoneyCard card, e2_2 checkedState) {
        this.card = card;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final r_2 composer = (r_2) composerArg;
        // Skip the body when the composer reports nothing relevant changed
        if (composer.t(((Integer) flags).intValue() & 1, (((Integer) flags).intValue() & 3) != 2)) {
            e2_2 checkedState = this.checkedState;
            // checkedState must hold a non-null Boolean, or unboxing throws NullPointerException.
            boolean checked = (Boolean) checkedState.getValue();
            Object value = composer.B();
            // There is no changed check. The ToggleStateAction is built only when the cached value
            // is r_2.a_2.a, then reused.
            if (value == r_2.a_2.a) {
                value = new ToggleStateAction(checkedState);
                composer.u(value);
            }
            Function0 onClick = (Function0) value;
            MoneyCardScreenKt.renderCardDetails(card, checked, onClick, composer, 384);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
