package app.ui.shared;

import app.address.picker.AddressPage;

import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.location.add.privateaddress.housenumber.HouseNumberMissingFragment;

import navargs.HouseNumberMissingFragmentArgs;

/**
 * Two-argument callback whose branch is picked by kind. target must match that branch: x1.d_2.c_2
 * for kind 0, HouseNumberMissingFragment for every other kind.
 */
public final class LambdaDispatcher implements ve0.p_2 {
    // Selects which of the merged lambdas runs.
    public final int kind;

    public final Object target;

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
                x1.d_2.c_2 alignment = (x1.d_2.c_2) target;

                int intValue = ((Integer) obj).intValue();
                w3.r_2 layoutDirection = (w3.r_2) obj2;

                // alignment.a gets 0 and the int argument. layoutDirection is cast but not passed
                // on.
                return Integer.valueOf(alignment.a(0, intValue));
            default:
                HouseNumberMissingFragment houseNumberMissingFragment = (HouseNumberMissingFragment) target;
                r_2 composer = (r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();

                cf0.m_2<Object>[] delegatedProperties = HouseNumberMissingFragment.delegatedProperties;
                // When t returns false, H runs and the address screen is not built.
                if (composer.t(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The fragment's args are read on every run, so the screen gets the address
                    // held at that moment.
                    HouseNumberMissingFragmentArgs args = (HouseNumberMissingFragmentArgs) houseNumberMissingFragment.args.getValue();

                    AddressPage.AddressScreen(args.address, houseNumberMissingFragment, composer, 0);
                } else {
                    composer.H();
                }
                return je0.h0_2.a;
        }
    }
}
