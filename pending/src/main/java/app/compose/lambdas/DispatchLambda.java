package app.compose.lambdas;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.m5_2;
import app.groceries.menu.RestaurantMenuActions;
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem;
import e0.k;
import je0.h0_2;
import java.util.List;
import ve0.l_2;

/**
 * mode fixes the types of callback and state: 0 expects e0.l_2 and k, any other value expects
 * RestaurantMenuActions and a state holding a List.
 */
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
                e0.l_2 callback = (e0.l_2) this.callback;
                k state = (k) this.state;
                // Same as ErrorCallbackLambda: the throwable only goes through the cast check.
                Throwable it = (Throwable) obj;
                callback.a(state);
                return h0_2.a;
            default:
                RestaurantMenuActions callback2 = (RestaurantMenuActions) this.callback;
                // The list is read at call time, so the current value is used, not one captured
                // earlier.
                m5_2 categoryItems = (e2_2) this.state;
                int it2 = ((Integer) obj).intValue();
                // An index outside the list throws IndexOutOfBoundsException from List.get.
                callback2.selectCategory((CategoryMenuItem) ((List) categoryItems.getValue()).get(it2));
                return h0_2.a;
        }
    }
}
