/*
 * Re-invokes RestaurantMap with the captured marker list, modifier, and start and end icons, so
 * Compose can run the map again on its own.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.model.BitmapDescriptor;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.ui.Modifier;

public final class MarkerOverlayContent implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ BitmapDescriptor $endMarkerIcon;
    public final /* synthetic */ BitmapDescriptor $startMarkerIcon;
    public final /* synthetic */ List $this_RestaurantMap;
    public final /* synthetic */ Modifier $this_with;

    /**
     * The first icon argument becomes the start icon and the second the end icon; the last int
     * holds the caller's changed flags.
     */
    public MarkerOverlayContent(List list, Modifier modifier2, BitmapDescriptor bitmapDescriptor, BitmapDescriptor bitmapDescriptor2, int changed) {
        this.$this_RestaurantMap = list;
        this.$this_with = modifier2;
        this.$startMarkerIcon = bitmapDescriptor;
        this.$endMarkerIcon = bitmapDescriptor2;
        this.$$changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 on the kept flags, so that for example 4 becomes 5, keeps the caller's
        // parameter bits while forcing this run.
        int changed = this.$$changed | 1;
        CheckoutAddressKt.RestaurantMap(this.$this_RestaurantMap, this.$this_with, this.$startMarkerIcon, this.$endMarkerIcon, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
