package app.reorder.ui;

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails;
import com.alvora.tbapp.features.restaurants.models.SelectedRoute;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Represents an action that executes route selection with the provided details and route.
 * If the flag is not set or no route is available, the action is a no-op.
 *
 * @param hasRoute Whether route selection is enabled.
 * @param route The selected route to pass on.
 * @param onRouteSelected Callback function to handle the selected route with details.
 * @param details The OrderHistoryDetails containing order information.
 */
public final class RouteSelectionAction implements Function0 {
    public final boolean hasRoute;
    public final SelectedRoute route;
    public final Function2 onRouteSelected;
    public final OrderHistoryDetails details;

    /**
     * Constructs a RouteSelectionAction.
     *
     * @param hasRoute Whether route selection is enabled.
     * @param route The selected route to pass on.
     * @param onRouteSelected Callback function to handle the selected route with details.
     * @param details The OrderHistoryDetails containing order information.
     */
    public RouteSelectionAction(boolean hasRoute, SelectedRoute route, Function2 onRouteSelected, OrderHistoryDetails details) {
        this.hasRoute = hasRoute;
        this.route = route;
        this.onRouteSelected = onRouteSelected;
        this.details = details;
    }

    @Override
    public Object invoke() {
        // Both conditions must hold. With hasRoute false, nothing runs even when a route is
        // present.
        if (!hasRoute) {
            return Unit.INSTANCE;
        }
        // A null route is a no-op, so the callback never receives a null route.
        if (this.route != null) {
            // Details come first and the route second; the callback's return value is discarded.
            onRouteSelected.invoke(details, route);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
