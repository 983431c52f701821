/*
 * Composable lambda whose kind picks one of four screens to host in a fragment: the preorder info
 * page, the dine-in search screen, a mobile-payment title bar, or order confirmation. Each branch
 * reads the change flags and, when composition must run, fetches or rebuilds a remembered
 * Function0 action tied to the fragment, then passes it to that screen's composable. The action is
 * rebuilt only when the composer reports a new fragment instance or has nothing stored, so
 * repeated recompositions share one action object. Kinds 0, 1 and the default map to ScreenAction
 * kinds 0, 1 and 3; kind 2 uses DispatchAction kind 0.
 */
package app.preorder;

import androidx.compose.runtime.Composer;

import app.callbacks.OrderConfirmationComposeKt;
import app.orderconfirmation.OrderConfirmationViewModel;
import app.search.dineinexperience.SearchViewModelBase;
import app.search.ui.SearchDineInExperienceScreenUiKt;
import app.ui.compose2.ComposeUiUtilsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.form2.HeaderBarsKt;
import app.ui.mobilepayment.DispatchAction;

import com.alvora.tbapp.features.order.post.orderconfirmation.views.OrderConfirmationFragment;
import com.alvora.tbapp.features.restaurants.list.preorder.ui.PreorderInfoPageFragment;
import com.alvora.tbapp.features.search_dine_in_experience.SearchDineInExperienceFragment;

import fragment.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    /**
     * Must agree with the fragment's runtime type, since branches 0, 1 and the default cast it to
     * a specific fragment class.
     */
    public final int kind;
    public final BaseFragment fragment;

    public ScreenContent(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Sentinel from rememberedValue() meaning no action is stored yet.
        Object empty = Composer.Companion.getEmpty();
        BaseFragment target = this.fragment;
        switch (kind) {
            case 0: {
                // Throws ClassCastException if kind 0 was paired with another fragment type.
                PreorderInfoPageFragment fragment = (PreorderInfoPageFragment) target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // In every case, when shouldExecute(...) is false the body is not emitted and skipToGroupEnd() is called
                // instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean invalid = composer.changedInstance(fragment);
                    Object action = composer.rememberedValue();
                    // A new back action is built only when changedInstance(fragment) reports true or nothing is
                    // stored; otherwise the stored instance is reused.
                    if (invalid || action == empty) {
                        action = new ScreenAction(fragment, 0);
                        composer.updateRememberedValue(action);
                    }
                    // The pool group details are read from the fragment's args on every executed
                    // composition rather than remembered.
                    PreorderInfoScreens.PreorderInfoPage((Function0) action, fragment.getArgs().getPoolGroupDetails(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SearchDineInExperienceFragment fragment = (SearchDineInExperienceFragment) target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The view model is fetched on each composition and passed straight through;
                    // only the back action is remembered.
                    SearchViewModelBase value = fragment.getViewModel();
                    boolean invalid = composer.changedInstance(fragment);
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        action = new ScreenAction(fragment, 1);
                        composer.updateRememberedValue(action);
                    }
                    SearchDineInExperienceScreenUiKt.SearchDineInExperienceScreen(value, (Function0) action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.page_mobile_payment_restaurants_header, composer, 0);
                    // Kind 2 needs no specific fragment type; changedInstance and DispatchAction
                    // take the BaseFragment as it is.
                    boolean invalid = composer.changedInstance(target);
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        action = new DispatchAction(target, 0);
                        composer.updateRememberedValue(action);
                    }
                    // The title bar gets the title, 0f and an icon button built from the arrow
                    // drawable with the remembered action and true; the other slots are null, and
                    // 384 and 113 are passed unchanged.
                    HeaderBarsKt.drawTitleBar(null, title, 0f, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, (Function0) action, true), null, null, null, composer, 384, 113);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                OrderConfirmationFragment fragment = (OrderConfirmationFragment) target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    OrderConfirmationViewModel viewModel = fragment.getViewModel();
                    // The order id is read from args before the action lookup and is passed along
                    // with the view model and the fragment itself.
                    int orderId = fragment.getArgs().getOrderId();
                    boolean invalid = composer.changedInstance(fragment);
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        // Kind 3 is not a ScreenAction case, so it falls to that class's default
                        // branch, which loads the order again (the page's try-again action).
                        action = new ScreenAction(fragment, 3);
                        composer.updateRememberedValue(action);
                    }
                    OrderConfirmationComposeKt.OrderConfirmationCompose(viewModel, orderId, fragment, (Function0) action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
