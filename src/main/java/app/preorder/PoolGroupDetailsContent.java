/*
 * Composable lambda that renders PreorderInfoScreens.PreorderInfoPage from the callback and pool
 * group details captured at construction, returning Unit. Both fields are final and set once in
 * the constructor.
 */
package app.preorder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PoolGroupDetailsContent implements Function2 {

    public final PoolGroupDetails details;

    public final Function0 callback;


    public PoolGroupDetailsContent(Function0 callback, PoolGroupDetails details, int i) {
        this.callback = callback;
        this.details = details;
    }


    /**
     * The second argument must be an Integer for the unboxing, but its value is not used;
     * PreorderInfoPage always gets RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast or unboxed before use, so a non-Composer or non-Integer argument
        // throws ClassCastException, and a null second argument throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int update = RecomposeScopeImplKt.updateChangedFlags(1);
        PreorderInfoScreens.PreorderInfoPage(this.callback, this.details, composer, update);
        return Unit.INSTANCE;
    }
}
