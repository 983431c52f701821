/*
 * Function0 that runs one of four actions chosen by kind on a target whose type must match that
 * kind: 0 pops the preorder page's nav back stack, 1 calls navigateBack on the search fragment, 2
 * delegates to IntercomSurveyActivity.t, and any other value reloads the order on the confirmation
 * fragment. A mismatched target fails its cast with ClassCastException only when invoked, not at
 * construction.
 */
package app.preorder;

import app.orderconfirmation.OrderConfirmationViewModel;

import com.alvora.tbapp.features.order.post.orderconfirmation.views.OrderConfirmationFragment;
import com.alvora.tbapp.features.restaurants.list.preorder.ui.PreorderInfoPageFragment;
import com.alvora.tbapp.features.search_dine_in_experience.SearchDineInExperienceFragment;

import ralvolor.FragmentNavKt;

import io.intercom.android.sdk.survey.ui.IntercomSurveyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.BackNavigator;

public final class ScreenAction implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                PreorderInfoPageFragment fragment = (PreorderInfoPageFragment) target;
                // findNavController is taken from FragmentNavKt and given the fragment itself.
                FragmentNavKt.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                // The fragment is cast to its own class and then used only through its
                // BackNavigator interface.
                BackNavigator navigator = (SearchDineInExperienceFragment) target;
                navigator.navigateBack();
                return Unit.INSTANCE;
            }
            case 2:
                // Returns the result of t directly rather than Unit.INSTANCE.
                return IntercomSurveyActivity.t((IntercomSurveyActivity) target);
            default: {
                OrderConfirmationFragment fragment = (OrderConfirmationFragment) target;
                // Any other kind, including 3 from ScreenContent, loads the order again with its
                // id, checkout flag and view lifecycle owner.
                fragment.getViewModel().loadOrder(fragment.getArgs().getOrderId(), fragment.getArgs().isFromCheckout(), fragment.getViewLifecycleOwner());
                return Unit.INSTANCE;
            }
        }
    }
}
