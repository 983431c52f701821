package app.dinein.ui;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import app.integrations.Strings;

import ralvolor.RalvoLorKt;

import com.alvora.tbapp.features.restaurants.models.RangesItem;

import app.lambdas.yj_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Variant 0 renders a RangesItem. Any other variant needs an a1.t1_2 target and receives a Long as
 * the second argument.
 */
public final class RangeItemRenderer implements Function2 {
    public final int variant;
    public final Object target;

    public RangeItemRenderer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                RangesItem rangesItem = (RangesItem) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second check argument is false only when the low two bits equal 2. For
                // example, 6 gives false and 5 gives true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Joins the start and end times with " - ", so 09:00 and 17:00 become "09:00 -
                    // 17:00".
                    yj_2.b(Strings.concat(rangesItem.getStartTime(), " - ", rangesItem.getEndTime()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, RalvoLorKt.regularTextStyle(0, 28, ColorTokens.regularText, w3.u_2.d(14)), composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                a1.t1_2 state = (a1.t1_2) this.target;
                u1.u_2 scope = (u1.u_2) obj;
                Long value = (Long) obj2;
                // The Long is returned only when this check against the state accepts it;
                // otherwise the result is null.
                if (!a1.v1_2.a(state, value.longValue())) {
                    return null;
                }
                return value;
        }
    }
}
