/*
 * A Compose body lambda that takes a Composer and change flags, with kind choosing what it draws.
 * Kind 0 draws a label button with the page_password_reset_password_dialog_negative text in a 16
 * sp regular style coloured ButtonText, and clicking it runs a remembered SetFalseOrEmitAction on
 * the owner MutableState. Any other kind shows the restaurant search for the owner fragment,
 * passing that fragment's view model.
 */
package app.passwordauth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.calendar.ui.CreditButtonsKt;

import app.groceries.ui.ColorTokens;

import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase;

import app.ui.mobilepayment.RestaurantSearchKt;

import com.alvora.tbapp.features.mobilepayment.restaurants.MobilePaymentRestaurantsSearchFragment;

import ralvolor.RalvoLorKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogButtonContent implements Function2 {
    public final int kind;
    public final Object owner;

    public DialogButtonContent(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0 -> {
                MutableState mutableState = (MutableState) this.owner;
                // When the low two flag bits equal 2, no input changed and skipping is allowed, so
                // the body is not run and skipToGroupEnd keeps the composer's group structure in
                // step.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.page_password_reset_password_dialog_negative, composer, 0);
                    i3.c3_2 textStyle = RalvoLorKt.regularTextStyle(0, 28, ColorTokens.ButtonText, androidx.compose.ui.unit.TextUnitKt.getSp(16));
                    // On the first pass the slot holds the Empty sentinel, so the action is built
                    // and stored. Later recompositions reuse that same instance because
                    // mutableState is never checked for changes.
                    Object cached = composer.rememberedValue();
                    if (cached == Composer.Companion.getEmpty()) {
                        cached = new SetFalseOrEmitAction(mutableState, 0);
                        composer.updateRememberedValue(cached);
                    }
                    CreditButtonsKt.LabelButton((Function0) cached, string, null, false, 0.0f, 0L, 0L, textStyle, composer, 6, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                MobilePaymentRestaurantsSearchFragment mobilePaymentRestaurantsSearchFragment = (MobilePaymentRestaurantsSearchFragment) this.owner;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // getValue on the Lazy builds the view model on first access and returns the
                    // same instance after that.
                    RestaurantSearchKt.restaurantSearch((RestaurantsSearchViewModelBase) ((Lazy) mobilePaymentRestaurantsSearchFragment.viewModelDelegate).getValue(), mobilePaymentRestaurantsSearchFragment, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
