/*
 * Compose content lambda holding one target whose type depends on variant: a route list, a
 * transactions report, a subscription switch callback, or a title bar for the money card or
 * benefits page. Variants 0 to 2 forward target straight to their composable with
 * updateChangedFlags(1). Variant 3 and the default branch draw a title bar themselves. They check
 * shouldExecute, look up a string resource, and remember a DismissActionLambda keyed on the target
 * instance. They then draw the bar with a right-arrow icon button bound to that action.
 */
package app.dinein.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.billing.report.DismissActionLambda;

import app.billing.report.ReportScreensKt;

import app.checkout.SubscriptionSwitchKt;

import app.payments.TransactionsReport;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import app.events4.DismissListener;

import moneycard.selection.MoneyCardSelectionView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionRenderer implements Function2 {
    public final int variant;
    public final Object target;

    /**
     * target is the third parameter here and the second int becomes variant; the other constructor
     * takes a DismissListener first.
     */
    public ComposableSectionRenderer(int i, int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 3 select specific branches; every other value uses the benefits title bar,
        // so target must then be a DismissListener.
        switch (variant) {
            case 0: {
                ArrayList arrayList = (ArrayList) this.target;
                ((Integer) obj2).intValue();
                OpeningHoursKt.RouteSelector(arrayList, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 1: {
                TransactionsReport transactionsReport = (TransactionsReport) this.target;
                ((Integer) obj2).intValue();
                ReportScreensKt.TransactionsReport(transactionsReport, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 2: {
                Function1 function1 = (Function1) this.target;
                ((Integer) obj2).intValue();
                SubscriptionSwitchKt.SubscriptionSwitch(function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 3: {
                MoneyCardSelectionView moneyCardSelectionView = (MoneyCardSelectionView) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Proceeds unless the low two mask bits equal 2; with those bits equal to 2, the
                // branch goes to skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.page_money_cards_title, composer, 0);
                    // changedInstance compares this view with the one recorded at this slot, so a
                    // different view instance forces a new dismiss action.
                    boolean changed = composer.changedInstance(moneyCardSelectionView);
                    Object remembered = composer.rememberedValue();
                    // Recreate the dismiss action when the view changed or nothing is remembered yet
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // The int 2 selects the DismissActionLambda variant bound to the money
                        // card view; the benefits branch passes 3.
                        remembered = new DismissActionLambda(moneyCardSelectionView, 2);
                        // Storing it lets later compositions reuse the same lambda as long as the
                        // view instance is unchanged.
                        composer.updateRememberedValue(remembered);
                    }
                    // Supplies only the title text and a trailing icon button wired to the
                    // remembered action; the other nullable slots stay null.
                    HeaderBarsKt.drawTitleBar(null, text, 0.0F, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, (Function0) remembered, true), null, null, null, composer, 0, 117);
                } else {
                    // Keeps the bar drawn in an earlier pass when Compose reports this group can
                    // be skipped.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                DismissListener dismissListener = (DismissListener) this.target;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String text2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.page_webview_benefits_title, composer2, 0);
                    // Same remember pattern as variant 3, here keyed on the DismissListener
                    // instance.
                    boolean changed2 = composer2.changedInstance(dismissListener);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new DismissActionLambda(dismissListener, 3);
                        composer2.updateRememberedValue(remembered2);
                    }
                    HeaderBarsKt.drawTitleBar(null, text2, 0.0F, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, (Function0) remembered2, true), null, null, null, composer2, 0, 117);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Second way to build this renderer: stores the listener as target with the given variant,
     * which suits the default benefits title bar.
     */
    public ComposableSectionRenderer(DismissListener dismissListener, int variant) {
        this.variant = variant;
        this.target = dismissListener;
    }
}
