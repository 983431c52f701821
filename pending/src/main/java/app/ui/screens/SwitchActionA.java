/*
 * Function0 whose result is chosen by variant. target is cast per branch, so it must match the
 * variant it is paired with.
 */
package app.ui.screens;

import com.alvora.tbapp.features.registration.userverification.VerificationCodeFragment;

import app.restaurantlist.ui.RestaurantListAction;
import restaurantlist.BaseRestaurantListViewModel;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

public final class SwitchActionA implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;

    public SwitchActionA(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // false when both packed halves hold the NaN sentinel
                return Boolean.valueOf((((PackedSizeHolder) target).getPackedSize() & 9223372034707292159L) != 9205357640488583168L);
            case 1:
                ((BaseRestaurantListViewModel) target).onEvent(RestaurantListAction.OnSortClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Variant 2 returns whatever ConversationScreenKt.r0 gives for the conversation
                // view model.
                return ConversationScreenKt.r0((ConversationViewModel) target);
            case 3:
                // Variant 3 returns the result of o() on the l0.x0_2 target.
                return ((l0.x0_2) target).o();
            default:
                // Every other variant reports whether the fragment's navigation arguments carry a
                // non-null extra.
                return Boolean.valueOf(((VerificationCodeFragment) target).getNavArgs().extra != null);
        }
    }
}
