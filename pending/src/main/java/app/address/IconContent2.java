/*
 * Composable lambda that draws the stored icon by calling ah_2.b with
 * ButtonComposables.iconButtonContent. It skips the call when Compose reports unchanged inputs.
 */
package app.address;

import app.lambdas.ah_2;
import app.lambdas.dh_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent2 implements Function2 {
    public final dh_2 icon;

    public IconContent2(dh_2 icon) {
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // A value of 2 in the low two flag bits means nothing changed, which lets the composer
        // skip straight to the group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ah_2.b(icon, null, ButtonComposables.iconButtonContent, composer, 390, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
