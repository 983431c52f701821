/*
 * Composable content with two forms, chosen by the constructor that built it. An instance built
 * from a MoneyCardReportUi draws MoneyCardReportComponents.MoneyCardDetails for that report. An
 * instance built from a BenefitsWebViewFragment draws BenefitsWebViewUi with the fragment's view
 * model, or calls composer.H() instead when composer.t returns false.
 */
package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import benefits.BenefitsViewModelBase;
import benefits.BenefitsWebViewUiKt;

import com.alvora.tbapp.features.benefits.BenefitsWebViewFragment;
import com.alvora.tbapp.features.billing.ui.models.MoneyCardReportUi;

import kotlin.Unit;
import je0.k;

public final class BenefitsContentLambda implements ve0.p_2 {
    public final int kind;
    public final Object target;

    /**
     * This constructor fixes kind to 1, so invoke takes the default branch.
     */
    public BenefitsContentLambda(BenefitsWebViewFragment target) {
        kind = 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MoneyCardReportUi report = (MoneyCardReportUi) target;
                    androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
                    // The incoming num is not read here; the flags passed on are always
                    // updateChangedFlags(1).
                    MoneyCardReportComponents.MoneyCardDetails(report, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    BenefitsWebViewFragment fragment = (BenefitsWebViewFragment) target;
                    androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
                    int intValue = (Integer) num;
                    cf0.m_2<Object>[] delegatedProperties = BenefitsWebViewFragment.delegatedProperties;
                    // Passes bit 0 of the incoming int to composer.t, together with whether its
                    // low two bits differ from 2. For example, 2 gives (0, false) and 3 gives (1,
                    // true).
                    if (composer.t(intValue & 1, (intValue & 3) != 2)) {
                        // The view model comes from the fragment's viewModelDelegate, cast to
                        // je0.k and read through getValue.
                        BenefitsWebViewUiKt.BenefitsWebViewUi((BenefitsViewModelBase) ((k) fragment.viewModelDelegate).getValue(), fragment, composer, 0);
                    } else {
                        composer.H();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The int argument is not stored; this constructor fixes kind to 0.
     */
    public BenefitsContentLambda(MoneyCardReportUi target, int i) {
        kind = 0;
        this.target = target;
    }
}
