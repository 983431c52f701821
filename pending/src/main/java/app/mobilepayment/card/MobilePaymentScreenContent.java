/*
 * Keeps the inputs of the card code screen in final fields set once by the constructor. Every
 * invoke therefore replays the same values, and showing different values needs a new instance.
 * invoke takes the composer from its first argument, checks that the second is an Integer and then
 * calls CardCodeContent.
 */
package app.mobilepayment.card;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binds all fourteen arguments of CardCodeContent and passes them again unchanged on every call.
 */
public final class MobilePaymentScreenContent implements Function2 {
    public final Context context;
    public final MobilePaymentMoneyCard card;
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isCodeVisible;
    public final boolean isCodeExpired;
    public final String title;
    public final String subtitle;
    /**
     * Stored and passed on as given. Nothing here clamps it to a range.
     */
    public final float progress;
    public final boolean isRefreshing;
    public final boolean enabled;
    /**
     * The only Function1 field. It is passed to CardCodeContent right after the two trailing
     * boolean flags.
     */
    public final Function1 onCardSelected;
    /**
     * onRefresh and onDismiss share the type Function0, so swapping them at a call site still
     * compiles. Their order must follow function0 then function02.
     */
    public final Function0 onRefresh;
    public final Function0 onDismiss;

    /**
     * z11 to z16 map in order to isLoading, isError, isCodeVisible, isCodeExpired, isRefreshing
     * and enabled. Swapping two of them at a call site still compiles.
     */
    public MobilePaymentScreenContent(Context context, MobilePaymentMoneyCard mobilePaymentMoneyCard, boolean z11, boolean z12, boolean z13, boolean z14, String str, String str2, float f, boolean z15, boolean z16, Function1 function1, Function0 function0, Function0 function02, int i) {
        // The trailing int parameter is not stored and has no effect on the calls.
        this.context = context;
        this.card = mobilePaymentMoneyCard;
        this.isLoading = z11;
        this.isError = z12;
        this.isCodeVisible = z13;
        this.isCodeExpired = z14;
        this.title = str;
        this.subtitle = str2;
        this.progress = f;
        this.isRefreshing = z15;
        this.enabled = z16;
        this.onCardSelected = function1;
        this.onRefresh = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // A null or non-Integer second argument throws before this call is reached. The flags
        // passed on are always updateChangedFlags(1), so the caller's own flags never reach
        // CardCodeContent.
        MobilePaymentCodeContent.CardCodeContent(this.context, this.card, this.isLoading, this.isError, this.isCodeVisible, this.isCodeExpired, this.title, this.subtitle, this.progress, this.isRefreshing, this.enabled, this.onCardSelected, this.onRefresh, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
