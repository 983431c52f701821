/*
 * Holds the elevation, the restaurant data and four Function0 callbacks for
 * RestaurantTopBarKt.TopBar, and makes that call with them when invoked with a composer. The
 * incoming Integer only gets a null check through getClass.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RestaurantActionsLambda implements Function2 {
    public final float elevation;
    public final RestaurantData restaurant;
    public final Function0 onCall;
    public final Function0 onMap;
    public final Function0 onInfo;
    public final Function0 onShare;

    /**
     * The four callbacks are stored and passed purely by position, and all share the type
     * Function0, so swapping two of them here or at the call would compile and wire the wrong
     * action.
     */
    public RestaurantActionsLambda(float elevation, RestaurantData restaurantData, Function0 onCall,
                                   Function0 onMap,
                                   Function0 onInfo,
                                   Function0 onShare, int changed) {
        this.elevation = elevation;
        this.restaurant = restaurantData;
        this.onCall = onCall;
        this.onMap = onMap;
        this.onInfo = onInfo;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The value given to updateChangedFlags is always 1 here.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RestaurantTopBarKt.TopBar(elevation, restaurant, onCall, onMap, onInfo, onShare, composer, changed);
        return Unit.INSTANCE;
    }
}
