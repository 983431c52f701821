/*
 * Builds the OTL confirm button each time it is invoked with a composer and an int. It reads six
 * MutableState holders, makes the label from the page_otl_cta string resource, and works out
 * whether confirming is allowed. The presenter and the limits state are wrapped in an
 * OtlSetupTracker, which is cached through the composer and handed to
 * CreditButtonsKt.ConfirmButton with the OTL flag. When t returns false nothing is built and H is
 * called instead.
 */
package app.moneycard.limits;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import app.moneycard4.MoneyCardViewModel;

import moneycard.otl.OTLRuleParams;

import app.calendar.ui.CreditButtonsKt;

import unnamed.ListFactory;
import unnamed.RangeCollector;

public final class OtlCtaSection implements ve0.p_2 {
    public final MoneyCardViewModel presenter;
    public final MutableState payment;
    public final MutableState isOtlEnabled;
    public final MutableState hasLimitsEnabled;
    public final MutableState limitsState;
    public final MutableState dailyEnabled;
    public final MutableState monthlyEnabled;

    /**
     * Parameter order differs from field order: states two to seven go to isOtlEnabled,
     * hasLimitsEnabled, payment, dailyEnabled, monthlyEnabled and limitsState, so callers must
     * pass them in that order.
     */
    public OtlCtaSection(MoneyCardViewModel moneyCardViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.presenter = moneyCardViewModel;
        this.isOtlEnabled = mutableState;
        this.hasLimitsEnabled = mutableState2;
        this.payment = mutableState3;
        this.dailyEnabled = mutableState4;
        this.monthlyEnabled = mutableState5;
        this.limitsState = mutableState6;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        if (composerFactory.t(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
            x1.j_2 modifier = g0.u2_2.f(x1.j_2.a_2.a, 16);
            final boolean booleanValue = ((Boolean) this.isOtlEnabled.getValue()).booleanValue();
            composerFactory.P(-1134968205);
            // Builds the CTA text and collects its ranges.
            StringBuilder builder = new StringBuilder(16);
            ArrayList list = ListFactory.newArrayList();
            new ArrayList<>();
            builder.append(d3.g_2.c(composerFactory, com.alvora.tbapp.R.string.page_otl_cta));
            String text = builder.toString();
            ArrayList ranges = new ArrayList<>(list.size());
            int size = list.size();
            // The loop has no body. collectRange gets builder, the current entry, ranges, the
            // index and 1, and its return value becomes the next index. With an empty list no
            // ranges are added.
            for (int i = 0; i < size; i = RangeCollector.collectRange(builder, (i3.c_2.b_2.a_2) list.get(i), ranges, i, 1)) {
            }
            i3.c_2 annotatedString = new i3.c_2(text, ranges);
            composerFactory.J();
            boolean hasLimits = ((Boolean) this.hasLimitsEnabled.getValue()).booleanValue();
            boolean paymentEnabled = OTLUiKt.readBoolean(this.payment);
            boolean daily = ((Boolean) this.dailyEnabled.getValue()).booleanValue();
            boolean monthly = ((Boolean) this.monthlyEnabled.getValue()).booleanValue();
            final OTLRuleParams oTLRuleParams = (OTLRuleParams) this.limitsState.getValue();
            // && binds tighter than ||, so this is (limits on, daily on, monthly on, some limit
            // non-zero) or (limits on, payment off). For example, limits on, payment on, daily on
            // and monthly off gives false. Limits on with payment off gives true whatever the
            // amounts. Limits off always gives false.
            boolean canConfirm = hasLimits && daily && monthly && (oTLRuleParams.singleLimit != 0.0d || oTLRuleParams.dailyLimit != 0.0d || oTLRuleParams.monthlyLimit != 0.0d) || hasLimits && !paymentEnabled;
            final MoneyCardViewModel moneyCardViewModel = this.presenter;
            boolean changed = composerFactory.D(moneyCardViewModel);
            Object remembered = composerFactory.B();
            // A new tracker is built and passed to u only when D returns true for the presenter or
            // B returns Composer.a_2.a. Otherwise the cached tracker is reused, so it keeps the
            // limitsState it was created with.
            if (changed || remembered == Composer.a_2.a) {
                remembered = new OtlSetupTracker(moneyCardViewModel, this.limitsState);
                composerFactory.u(remembered);
            }
            ve0.a_2 function0 = (ve0.a_2) remembered;
            CreditButtonsKt.ConfirmButton(modifier, null, annotatedString, null, booleanValue, canConfirm, 0L, function0, composerFactory, 6, 74);
        } else {
            composerFactory.H();
        }
        return je0.h0_2.a;
    }
}
