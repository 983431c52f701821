/*
 * Re-invokes MapSection with the captured marker list and map modifier. The changed flags it
 * passes come from updateChangedFlags applied to the fixed value 49, not from the incoming ones.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.ui.Modifier;

public final class ListHeaderContent implements Function2 {
    public final /* synthetic */ List $markerItems;
    public final /* synthetic */ Modifier $mapModifier;

    public ListHeaderContent(List markerItems, Modifier modifier2, int i) {
        this.$markerItems = markerItems;
        this.$mapModifier = modifier2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        CheckoutAddressKt.MapSection(this.$markerItems, this.$mapModifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
