/*
 * Acts as a Compose content lambda that takes a Composer and an Integer flags mask, and renders
 * one of six composables chosen by the variant fixed at construction. The constructor stores two
 * plain objects, target and argument, whose runtime types must suit the chosen variant. Each
 * branch unboxes the Integer without using it. It then passes target, argument and the Composer to
 * its composable with a fixed value run through updateChangedFlags, and returns Unit.
 */
package app.dinein.ui;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.compose.components.ActiveFenteNoKt;

import app.events4.DismissListener;

import app.moneycard2.MoneyCardComposables;

import app.billing.report.ReportScreensKt;

import app.billing.transactioninfo.TransactionInfoComposeKt;

import benefits.BenefitsViewModelBase;

import benefits.BenefitsWebViewUiKt;

import moneycard.selection.MoneyCardSelectionView;

import payments.report.PaymentReport;

import restaurants.about.OpenTimeOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompositeSectionRenderer implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 4 each select one composable, and any other value, negative
     * or above 4, falls to the benefits web view branch.
     */
    public final int variant;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order differs from field order: target first, then two ints of which the second
     * becomes variant, then argument; new CompositeSectionRenderer(list, x, 3, view) renders
     * MoneyCardList.
     */
    public CompositeSectionRenderer(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts run on every call, not at construction, so a mismatched target or argument
        // fails only when Compose invokes this lambda, with ClassCastException.
        switch (variant) {
            // Expects an androidx.compose.ui.Modifier target and an OpenTimeOption argument.
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                OpenTimeOption openTimeOption = (OpenTimeOption) this.argument;
                ((Integer) obj2).intValue();
                OpeningHoursKt.OpeningTimesTab(modifier, openTimeOption, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }

            // Variant 1 needs a Context target and a PaymentReport argument, passed in that order
            // to ReportScreensKt.PaymentReport.
            case 1: {
                Context context = (Context) this.target;
                PaymentReport paymentReport = (PaymentReport) this.argument;
                ((Integer) obj2).intValue();
                ReportScreensKt.PaymentReport(context, paymentReport, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Expects a c4.k target and a androidx.constraintlayout.compose.ConstrainedLayoutReference argument.
            case 2: {
                c4.k kVar = (c4.k) this.target;
                androidx.constraintlayout.compose.ConstrainedLayoutReference reference = (androidx.constraintlayout.compose.ConstrainedLayoutReference) this.argument;
                ((Integer) obj2).intValue();
                ActiveFenteNoKt.ActiveFenteNo(kVar, reference, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }

            // Variant 3 needs a List target and a MoneyCardSelectionView argument, handed together
            // to MoneyCardList.
            case 3: {
                List list = (List) this.target;
                MoneyCardSelectionView moneyCardSelectionView = (MoneyCardSelectionView) this.argument;
                ((Integer) obj2).intValue();
                MoneyCardComposables.MoneyCardList(list, moneyCardSelectionView, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Variant 4 takes a String target and a Function0 argument, given to TransactionInfo
            // in that order.
            case 4: {
                String str = (String) this.target;
                Function0 function0 = (Function0) this.argument;
                ((Integer) obj2).intValue();
                TransactionInfoComposeKt.TransactionInfo(str, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }

            // Reached for every variant outside 0 to 4, so target must then be a
            // BenefitsViewModelBase and argument a DismissListener.
            default: {
                BenefitsViewModelBase benefitsViewModelBase = (BenefitsViewModelBase) this.target;
                DismissListener dismissListener = (DismissListener) this.argument;
                ((Integer) obj2).intValue();
                BenefitsWebViewUiKt.BenefitsWebViewUi(benefitsViewModelBase, dismissListener, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
