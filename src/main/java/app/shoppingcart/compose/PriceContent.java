/*
 * Stores the arguments of one CartScreens.renderCheckoutDish call and replays them on invoke. The
 * stored values are the Android context, a DecimalFormat, a DishFlag and three single-argument
 * handlers, plus the composer taken from the first invoke argument. The seventh constructor
 * argument and the second invoke argument are both unused.
 */
package app.shoppingcart.compose;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.dish2.DishFlag;

import java.text.DecimalFormat;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PriceContent implements Function2 {
    public final Context context;
    /**
     * Kept by reference, not copied, so changes made elsewhere to this formatter show up on the
     * next replay.
     */
    public final DecimalFormat decimalFormat;
    public final DishFlag dishFlag;
    public final Function1 primaryAction;
    public final Function1 secondaryAction;
    public final Function1 tertiaryAction;

    /**
     * The three Function1 parameters share one type, so swapping them still compiles; they reach
     * renderCheckoutDish in exactly this order.
     */
    public PriceContent(Context context, DecimalFormat decimalFormat, DishFlag dishFlag, Function1 primaryAction, Function1 secondaryAction, Function1 tertiaryAction, int i) {
        this.context = context;
        this.decimalFormat = decimalFormat;
        this.dishFlag = dishFlag;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1), whatever int was given to the constructor.
        CartScreens.renderCheckoutDish(this.context, this.decimalFormat, this.dishFlag, this.primaryAction, this.secondaryAction, this.tertiaryAction, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
