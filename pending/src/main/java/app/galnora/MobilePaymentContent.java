/*
 * Draws a PaymentCodeCard.Content for one MobilePaymentMoneyCard using the display values fixed at
 * construction. Before drawing, it reads a lifecycle-derived state through a5_2.a and passes that
 * value to composer.F. It also keeps one ClickForwarder around onClick in the composer, so repeat
 * calls reuse it while onClick is unchanged.
 */
package app.galnora;

import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import unnamed.PaymentCodeCard;

public final class MobilePaymentContent implements ve0.p_2 {
    public final MobilePaymentMoneyCard card;
    public final String cardName;
    public final String cardNumber;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final String label;
    public final boolean reserved;
    public final boolean showDetails;
    public final boolean showBadge;
    public final ve0.l_2 onClick;

    public MobilePaymentContent(MobilePaymentMoneyCard card, String cardName, String cardNumber, boolean isSelected, boolean isEnabled, String label, boolean reserved, boolean showDetails, boolean showBadge, ve0.l_2 onClick) {
        this.card = card;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.label = label;
        this.reserved = reserved;
        this.showDetails = showDetails;
        this.showBadge = showBadge;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // For changed = 2 the second argument is false, and for any other low-bit pattern it is
        // true. When composer.t returns false nothing is drawn and only composer.H runs.
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            composer.F(790231954, (androidx.lifecycle.y_2.b_2) a5_2.a(((androidx.lifecycle.k0_2) composer.Q(o6.j_2.a)).getLifecycle().c(), composer, 0).getValue());
            ve0.l_2 onClick = this.onClick;
            boolean onClickChanged = composer.O(onClick);
            Object remembered = composer.B();
            // A new ClickForwarder is built only when composer.O reports onClick as changed, or
            // when the value read by composer.B is the Composer.a_2.a marker. Otherwise the stored
            // instance is passed on unchanged.
            if (onClickChanged || remembered == Composer.a_2.a) {
                remembered = new ClickForwarder(onClick);
                composer.u(remembered);
            }
            PaymentCodeCard.Content(this.card, this.cardName, this.cardNumber, this.isSelected, this.isEnabled, this.label, this.reserved, this.showDetails, this.showBadge, (ve0.l_2) remembered, composer, 0);
            // composer.M runs only in the branch where composer.F ran, so the two calls stay
            // paired.
            composer.M();
        } else {
            composer.H();
        }
        return je0.h0_2.a;
    }
}
