/*
 * Holds two unrelated two-argument functions and picks one by kind. Kind 0 treats target as a
 * horizontal Alignment and returns an Integer from alignment.a with 0 and the first argument. Any
 * other kind treats target as a HouseNumberMissingFragment and composes its address screen. What
 * the arguments and target must be changes with kind, so every creator has to pair the kind with a
 * matching target, or a cast throws ClassCastException.
 */
package app.ui.shared;

import androidx.compose.runtime.Composer;
import app.address.picker.AddressPage;


import com.alvora.tbapp.features.location.add.privateaddress.housenumber.HouseNumberMissingFragment;

import navargs.HouseNumberMissingFragmentArgs;

public final class LambdaDispatcher implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambdas runs.
    public final int kind;

    public final Object target;

    /**
     * Arguments come as (target, kind), the reverse of the order the fields are assigned.
     */
    public LambdaDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                androidx.compose.ui.Alignment.Horizontal alignment = (androidx.compose.ui.Alignment.Horizontal) target;

                int intValue = ((Integer) obj).intValue();
                androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) obj2;

                return Integer.valueOf(alignment.a(0, intValue));
            default:
                HouseNumberMissingFragment houseNumberMissingFragment = (HouseNumberMissingFragment) target;
                Composer composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();

                cf0.m_2<Object>[] delegatedProperties = HouseNumberMissingFragment.delegatedProperties;
                // The screen is composed only when shouldExecute returns true. For example,
                // intValue2 2 passes (false, 0), and otherwise skipToGroupEnd runs.
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The fragment's args are read on every execution, so AddressScreen gets the
                    // address they hold at that moment along with the fragment itself.
                    HouseNumberMissingFragmentArgs args = (HouseNumberMissingFragmentArgs) houseNumberMissingFragment.args.getValue();

                    AddressPage.AddressScreen(args.address, houseNumberMissingFragment, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
