package app.compose4;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that shows the mobile payment tour for the captured items.
 */
public final class ItemsContentWrapper implements Function2 {
    public final Function0 content;
    public final List items;

    public ItemsContentWrapper(Function0 content, List items, int changed) {
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Number) changedArg).intValue();
        // Always passes the fixed value 1 through i3_2.b, independent of the incoming changed
        // value.
        int changed = i3_2.b(1);
        MobilePaymentTourKt.showMobilePaymentTour(this.content, this.items, composer, changed);
        return Unit.INSTANCE;
    }
}
