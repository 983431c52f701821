/*
 * Packages an AddressAreaParams and two callbacks as a Compose-style lambda that draws
 * RestaurantDetails with the Composer passed to invoke.
 */
package app.dinein.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The first Function0 becomes onConfirm and the second becomes onCancel.
 */
public final class WrapperRenderer implements Function2 {
    public final AddressAreaParams state;
    public final Function0 onCancel;
    public final Function0 onConfirm;

    public WrapperRenderer(AddressAreaParams addressAreaParams, Function0 function0, Function0 function02, int i) {
        this.state = addressAreaParams;
        this.onConfirm = function0;
        this.onCancel = function02;
    }

    /**
     * invoke casts its first argument to Composer and unboxes the second as Integer, so other
     * types throw ClassCastException. The flags sent are always updateChangedFlags(1).
     */
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // RestaurantDetails receives onConfirm before onCancel.
        RestaurantDetailsKt.RestaurantDetails(this.state, this.onConfirm, this.onCancel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        // Unit.INSTANCE is the Function2 result. The drawing itself happens through the Composer.
        return Unit.INSTANCE;
    }
}
