/*
 * Composable content for a card list. Unless the composer allows skipping, it reads the money
 * cards from the fragment's selection view model and shows them with MoneyCardList, passing the
 * fragment along.
 */
package moneycard.selection;

import androidx.compose.runtime.Composer;

import app.moneycard2.MoneyCardComposablesKt;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.features.cards.moneycard.selection.MoneyCardSelectionFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

public final class MoneyCardSelectionContent implements Function2 {

    public final MoneyCardSelectionFragment fragment;

    public MoneyCardSelectionContent(MoneyCardSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // The first argument is false only when flags & 3 equals 2. When nothing runs,
        // skipToGroupEnd jumps past the content.
        if (composer.shouldExecute(((flags & 3) != 2), (flags & 1))) {
            MoneyCardSelectionFragment fragment = this.fragment;
            // getMoneyCards is called again on each composition, and ArraysKt.asList wraps the
            // array as a fixed-size list.
            List moneyCards = ArraysKt.asList(fragment.getSelectionViewModel().getMoneyCards());
            MoneyCardComposablesKt.MoneyCardList(moneyCards, fragment, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
