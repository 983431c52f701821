/*
 * Supplies a title by formatting the DateTime held in the state as the full month name, a comma, a
 * space and the four-digit year, in the default locale.
 */
package app.billing.report2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ReportMonthTitleProvider implements Function0 {
    public final MutableState dateState;

    public ReportMonthTitleProvider(MutableState dateState) {
        this.dateState = dateState;
    }

    @Override
    public final Object invoke() {
        return ((org.joda.time.DateTime) this.dateState.getValue()).toString("MMMM, yyyy");
    }
}
