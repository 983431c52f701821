/*
 * Holds the five values RestaurantOrderTimeSurface takes and, on each invoke with a Composer,
 * passes them to it in the same order it stored them.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.models.OrderTime;
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import core.Unit;

import delivery.rules.DeliveryRuleBase;

import functions.Function0;
import functions.Function2;

/**
 * Same forwarding as RestaurantOrderTimeContent: the captured values go unchanged to
 * RestaurantOrderTimeSurface.
 */
public final class RestaurantOrderTimeHeader implements Function2 {
    public final /* synthetic */ RestaurantData $$this$RestaurantOrderTimeSurface;
    /**
     * Despite its name, this holds the DeliveryRuleBase, which goes third to
     * RestaurantOrderTimeSurface.
     */
    public final /* synthetic */ DeliveryRuleBase $isHeaderMode;
    public final /* synthetic */ boolean $isRestaurantOpenNow;
    /**
     * Despite its name, this holds the OrderTime, which goes second to RestaurantOrderTimeSurface.
     */
    public final /* synthetic */ OrderTime $isTemplateHeperStation;
    public final /* synthetic */ Function0 $onClick;

    /**
     * The order time comes second and the delivery rule third. The trailing int is not kept.
     */
    public RestaurantOrderTimeHeader(RestaurantData restaurantData, OrderTime orderTime, DeliveryRuleBase deliveryRuleBase, boolean z, Function0 function0, int i) {
        this.$$this$RestaurantOrderTimeSurface = restaurantData;
        this.$isTemplateHeperStation = orderTime;
        this.$isHeaderMode = deliveryRuleBase;
        this.$isRestaurantOpenNow = z;
        this.$onClick = function0;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's int is only cast to Integer, which throws if it is anything else, and is
        // otherwise unused; the flags sent on are always updateChangedFlags(1).
        RestaurantOrderTimeSurfaceKt.RestaurantOrderTimeSurface(this.$$this$RestaurantOrderTimeSurface, this.$isTemplateHeperStation, this.$isHeaderMode, this.$isRestaurantOpenNow, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // The only result is Unit; the surface call above does all the work.
        return Unit.INSTANCE;
    }
}
