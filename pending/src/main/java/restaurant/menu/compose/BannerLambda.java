/*
 * Adapts two composable calls to the Function2 shape of composer plus Integer flags, each branch
 * returning Unit.INSTANCE.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import addcompany.ui.AddCompanyAddressComposables;

import app.lambdas.ah_2;
import app.lambdas.dh_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two callbacks. Kind 0 holds a Function1 and renders BusinessNotFoundContent; kind 1
 * holds a dh_2. content is cast according to kind, so the two must be set together, as each
 * constructor does.
 */
public final class BannerLambda implements Function2 {
    public final Object content;
    public final int kind;

    public BannerLambda(Function1 function1, int changed) {
        this.kind = 0;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.content;
                r_2 composer = (r_2) obj;
                ((Integer) obj2).getClass();
                int changed = i3_2.b(1);
                BusinessNotFoundScreen.BusinessNotFoundContent(function1, composer, changed);
                return Unit.INSTANCE;
            default:
                dh_2 state = (dh_2) this.content;
                r_2 hostComposer = (r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kind 1 gives t the low bit of the flags and whether the low two bits differ from
                // 2; for example, 3 gives (1, true) and 2 gives (0, false). When t returns false,
                // H runs and ah_2.b is not called.
                if (hostComposer.t(intValue & 1, (intValue & 3) != 2)) {
                    ah_2.b(state, null, AddCompanyAddressComposables.searchFieldContent, hostComposer, 390, 2);
                    return Unit.INSTANCE;
                }
                hostComposer.H();
                return Unit.INSTANCE;
        }
    }

    public BannerLambda(dh_2 sheetState) {
        this.kind = 1;
        this.content = sheetState;
    }
}
