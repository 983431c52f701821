/*
 * Compose content lambda that captures the card list screen's inputs. On each invoke it forwards
 * them to MoneyCardCreditContent.MoneyCardContent with the given composer.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardListContentLambda implements Function2 {
    public final Function2 $content;
    public final List $cards;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final Function0 $onAddCard;
    public final Function0 $onClose;
    public final Function1 $onCardSelected;
    public final MobilePaymentMoneyCard $selectedCard;

    /**
     * Constructor parameters arrive in the same order the call passes them. Both booleans share a
     * type, as do both Function0 values. A swap in either list still compiles but mixes up loading
     * with enabled, or add-card with close. The trailing int is not kept.
     */
    public CardListContentLambda(boolean z, boolean z2, List list, MobilePaymentMoneyCard mobilePaymentMoneyCard, Function1 function1, Function0 function0, Function2 function2, Function0 function02, int i) {
        this.$isLoading = z;
        this.$isEnabled = z2;
        this.$cards = list;
        this.$selectedCard = mobilePaymentMoneyCard;
        this.$onCardSelected = function1;
        this.$onAddCard = function0;
        this.$content = function2;
        this.$onClose = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used; the second argument is cast to Integer and discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are a fixed 1 run through updateChangedFlags.
        MoneyCardCreditContent.MoneyCardContent(this.$isLoading, this.$isEnabled, this.$cards, this.$selectedCard, this.$onCardSelected, this.$onAddCard, this.$content, this.$onClose, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
