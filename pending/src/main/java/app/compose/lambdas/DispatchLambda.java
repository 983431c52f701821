/*
 * One-argument callback with two modes that share the callback and state fields. Mode 0 ignores
 * its Throwable argument and calls a on a MutableInteractionSource with the stored k; any other
 * mode takes an index and selects the matching menu category.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.groceries.menu.RestaurantMenuActions;
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem;
import e0.k;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements l_2 {
    public final int mode;
    public final Object callback;
    public final Object state;

    public DispatchLambda(int i, Object obj, Object obj2) {
        this.mode = i;
        this.callback = obj;
        this.state = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                androidx.compose.foundation.interaction.MutableInteractionSource callback = (androidx.compose.foundation.interaction.MutableInteractionSource) this.callback;
                k state = (k) this.state;
                Throwable it = (Throwable) obj;
                // The Throwable cast only checks the type; the value itself is unused.
                callback.a(state);
                return Unit.INSTANCE;
            default:
                RestaurantMenuActions callback2 = (RestaurantMenuActions) this.callback;
                m5_2 categoryItems = (e2_2) this.state;
                int it2 = ((Integer) obj).intValue();
                // The int argument indexes the list held in the state's value, e.g. 2 selects the
                // third CategoryMenuItem; an index outside the list throws from List.get.
                callback2.selectCategory((CategoryMenuItem) ((List) categoryItems.getValue()).get(it2));
                return Unit.INSTANCE;
        }
    }
}
