/*
 * Holds five values captured at construction. On each invoke it replays them into MoneyCardReport
 * with the composer given by the caller, so the same inputs are reused on every call.
 */
package app.billing.report;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.billing.models.ReportSettings;
import com.alvora.tbapp.features.billing.ui.models.MoneyCardReportUi;

import java.util.List;

import kotlin.Unit;

/**
 * Composable content for a money card report. The context, items, report, settings and callback
 * are captured once and forwarded in this order to MoneyCardReport.
 */
public final class MoneyCardReportContentLambda implements ve0.p_2 {
    public final Context context;
    public final List items;
    public final MoneyCardReportUi report;
    public final ReportSettings settings;
    public final ve0.a_2 $onOrderClick;

    /**
     * The trailing int is not stored. Every field is final and is set only here.
     */
    public MoneyCardReportContentLambda(Context context, List items, MoneyCardReportUi report, ReportSettings settings, ve0.a_2 $onOrderClick, int i) {
        this.context = context;
        this.items = items;
        this.report = report;
        this.settings = settings;
        this.$onOrderClick = $onOrderClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        // A fixed 1 is passed instead of a value taken from num, so the flags do not depend on the
        // caller's second argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        MoneyCardReportComponents.MoneyCardReport(this.context, this.items, this.report, this.settings, this.$onOrderClick, composer, i);
        return Unit.INSTANCE;
    }
}
