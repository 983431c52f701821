/*
 * Composable body shared by two fragments, which picks its screen by lambdaId. For the cart it
 * renders the cart screen from the fragment's view model. For the other fragment it renders the
 * mobile payment cards section with two remembered callbacks built around that fragment. Both
 * branches ask the composer whether to run, skip to the end of their group otherwise, and return
 * Unit either way.
 */
package app.shoppingcart.ui;

import app.ui.screens.FragmentSwitchAction;
import app.ui.screens.FragmentSwitchCallback;

import androidx.compose.runtime.Composer;

import reflect.Property;

import com.alvora.tbapp.features.mobilepayment.token.cashiercodeperuser.GalnoRaPerUserFragment;
import com.alvora.tbapp.features.shoppingcart.views.ShoppingCartFragment;

import core.Unit;

import app.galnora.MobilePaymentCardsSectionKt;

import app.shoppingcart.compose.CartScreens;

import fragment.BaseFragment;

import functions.Function0;
import functions.Function2;

/**
 * Id 0 casts the fragment to ShoppingCartFragment; every other id casts it to
 * GalnoRaPerUserFragment, so an id paired with the wrong fragment type throws
 * ClassCastException.
 */
public final class ShoppingCartLambda implements Function2 {
    public final int lambdaId;
    public final BaseFragment fragment;

    public ShoppingCartLambda(BaseFragment baseFragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int id = this.lambdaId;
        BaseFragment baseFragment = this.fragment;
        switch (id) {
            case 0:
                ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) baseFragment;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                Property<Object>[] properties = ShoppingCartFragment.$$delegatedProperties;
                // shouldExecute receives whether the low two bits of the changed mask differ from
                // 2, plus the mask's lowest bit; for example, mask 2 passes false and 0, while
                // mask 1 passes true and 1. When it returns false, skipToGroupEnd keeps the
                // previous output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CartScreens.renderCartScreen(shoppingCartFragment.getViewModel(), shoppingCartFragment, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                GalnoRaPerUserFragment galnoRaPerUserFragment = (GalnoRaPerUserFragment) baseFragment;
                Composer cashierComposer = (Composer) composerObj;
                int intValue2 = ((Integer) changedObj).intValue();
                Property<Object>[] properties2 = GalnoRaPerUserFragment.$$delegatedProperties;
                if (cashierComposer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Each rememberedValue call reads the next slot, so these two blocks must keep
                    // this order across recompositions. A new action is built only when the
                    // fragment instance changed or the slot is still empty.
                    boolean changed = cashierComposer.changedInstance(galnoRaPerUserFragment);
                    Object remembered = cashierComposer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || remembered == empty) {
                        remembered = new FragmentSwitchAction(galnoRaPerUserFragment, 3);
                        cashierComposer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = cashierComposer.changedInstance(galnoRaPerUserFragment);
                    Object remembered2 = cashierComposer.rememberedValue();
                    // The same rule applies to the second callback: it is rebuilt when this
                    // changedInstance check sees a different fragment or the slot is empty.
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new FragmentSwitchCallback(galnoRaPerUserFragment, 2);
                        cashierComposer.updateRememberedValue(remembered2);
                    }
                    MobilePaymentCardsSectionKt.MobilePaymentCardsSection(null, function0, (Function0) remembered2, cashierComposer, 0);
                } else {
                    cashierComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
