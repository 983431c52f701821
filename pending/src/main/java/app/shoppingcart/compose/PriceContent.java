package app.shoppingcart.compose;

import android.content.Context;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.dish2.DishFlag;

import java.text.DecimalFormat;

import je0.h0_2;

import ve0.l_2;
import ve0.p_2;

/**
 * Holds everything renderCheckoutDish takes so it can run again later. The three callbacks keep
 * their order: primary, secondary, tertiary.
 */
public final class PriceContent implements p_2 {
    public final Context context;
    public final DecimalFormat decimalFormat;
    public final DishFlag dishFlag;
    public final l_2 primaryAction;
    public final l_2 secondaryAction;
    public final l_2 tertiaryAction;

    public PriceContent(Context context, DecimalFormat decimalFormat, DishFlag dishFlag, l_2 function1, l_2 function12, l_2 function13, int i) {
        this.context = context;
        this.decimalFormat = decimalFormat;
        this.dishFlag = dishFlag;
        this.primaryAction = function1;
        this.secondaryAction = function12;
        this.tertiaryAction = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        // The flags are always i3_2.b(1), whatever int was given to the constructor.
        CartScreens.renderCheckoutDish(this.context, this.decimalFormat, this.dishFlag, this.primaryAction, this.secondaryAction, this.tertiaryAction, composerFactory, i3_2.b(1));
        return h0_2.a;
    }
}
