/*
 * Re-invokes BottomSheetContent with the captured order date and time, two flags, two click
 * callbacks, and the dish and credit lists, so Compose can run the sheet again on its own.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SummaryPanelContent implements Function2 {
    public final /* synthetic */ List $dishes;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Function0 $onRestaurantClick;
    public final /* synthetic */ String $orderDate;
    public final /* synthetic */ String $orderTime;
    public final /* synthetic */ boolean $state;
    public final /* synthetic */ boolean $template;
    public final /* synthetic */ List $credits;

    /**
     * The two booleans share a type, and so do the two Function0 values, so only their position
     * decides which is state or template and which is click or restaurant-click.
     */
    public SummaryPanelContent(String orderDate, String orderTime, boolean state, boolean template, Function0 onClick, Function0 onRestaurantClick, List dishes, List credits, int i) {
        this.$orderDate = orderDate;
        this.$orderTime = orderTime;
        this.$state = state;
        this.$template = template;
        this.$onClick = onClick;
        this.$onRestaurantClick = onRestaurantClick;
        this.$dishes = dishes;
        this.$credits = credits;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The click callback is held locally as onClose and passed fifth. updateChangedFlags(1)
        // replaces the caller's flags.
        Function0 onClose = this.$onClick;
        Function0 function0 = this.$onRestaurantClick;
        DishesContentKt.BottomSheetContent(this.$orderDate, this.$orderTime, this.$state, this.$template, onClose, function0, this.$dishes, this.$credits, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
