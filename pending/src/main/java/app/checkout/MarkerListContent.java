/*
 * Composable content that draws one map marker per item in the held list. It places each marker at
 * the item's position and picks its title and icon from its MarkerType. When Compose reports the
 * inputs unchanged and allows skipping, it skips the group instead of redrawing. An empty list
 * draws nothing.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import app.lambdas.MarkerComponents;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.alvora.tbapp.util.map.MarkerType;

import core.NoWhenBranchMatchedException;
import core.Unit;

import functions.Function2;

import java.util.List;

import maps.ui.MarkerState;

import markers.MarkerItem;

public final class MarkerListContent implements Function2 {
    public final /* synthetic */ List $markerItems;
    public final /* synthetic */ BitmapDescriptor $restaurantMarkerIcon;
    public final /* synthetic */ BitmapDescriptor $yourLocationMarkerIcon;

    /**
     * The second argument becomes the your-location icon and the third the restaurant icon, so
     * callers must pass them in that order.
     */
    public MarkerListContent(List list, BitmapDescriptor bitmapDescriptor, BitmapDescriptor bitmapDescriptor2) {
        this.$markerItems = list;
        this.$yourLocationMarkerIcon = bitmapDescriptor;
        this.$restaurantMarkerIcon = bitmapDescriptor2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two bits of the changed flags equal 2, no input changed, and only then may
        // the composer skip the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            for (MarkerItem markerItem : (List<MarkerItem>) this.$markerItems) {
                LatLng latLng = markerItem.position;
                MarkerType type = markerItem.type;
                MarkerState markerState = new MarkerState(latLng);
                // The switch-map array turns the enum's ordinal into case 1 or 2. An entry of 2
                // gives the title "Restaurant", 1 keeps "Your Location", and any other value
                // throws NoWhenBranchMatchedException.
                int i = CheckoutAddressKt.MarkerTypeSwitchMap.$SwitchMap$com$alvora$tbapp$util$map$MarkerType[type.ordinal()];
                String str = "Your Location";
                if (i != 1) {
                    if (i != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    str = "Restaurant";
                }
                // This repeats the lookup used for the title to pick the icon, so title and icon
                // always agree; for example, case 1 pairs "Your Location" with the your-location
                // icon.
                int index = CheckoutAddressKt.MarkerTypeSwitchMap.$SwitchMap$com$alvora$tbapp$util$map$MarkerType[type.ordinal()];
                BitmapDescriptor bitmapDescriptor = this.$yourLocationMarkerIcon;
                if (index != 1) {
                    if (index != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    bitmapDescriptor = this.$restaurantMarkerIcon;
                }
                BitmapDescriptor bitmapDescriptor2 = bitmapDescriptor;
                MarkerComponents.Marker(markerState, null, 0.0f, 0L, bitmapDescriptor2, 0L, str, false, null, null, null, null, composer, 0, 260030);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
