/*
 * Shows a RateOrderButton for an order only while it is not loading, is expanded and no dialog is
 * open; otherwise it emits an empty group. The button's click handler is a ToggleDetailsAction
 * kept in the composer and rebuilt when the view model or order changes. It is given the error
 * state, whose value it reads at click time to choose between the two view model calls.
 */
package app.billing.transactioninfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.billing.models.OrderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderDetailsContent implements Function2 {
  public final MutableState $dialogState$delegate;
  public final MutableState $errorState$delegate;
  public final MutableState $expandedState$delegate;
  public final MutableState $loadingState$delegate;
  public final OrderData $order;
  public final MutableState $orderDetailsState$delegate;
  public final TransactionInfoViewModel $this_run;

  public OrderDetailsContent(TransactionInfoViewModel transactionInfoViewModel, OrderData orderData, MutableState loadingState, MutableState expandedState, MutableState dialogState, MutableState orderDetailsState, MutableState errorState) {
    this.$this_run = transactionInfoViewModel;
    this.$order = orderData;
    this.$loadingState$delegate = loadingState;
    this.$expandedState$delegate = expandedState;
    this.$dialogState$delegate = dialogState;
    this.$orderDetailsState$delegate = orderDetailsState;
    this.$errorState$delegate = errorState;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer comp = (Composer) p1;
    int changed = ((Number) p2).intValue();
    // For changed = 2 the first argument is false and the body may be skipped; for 0, 1 or 3 it is
    // true.
    if (!comp.shouldExecute((changed & 3) != 2, changed & 1)) {
      comp.skipToGroupEnd();
    } else {
      // Example: loading false, expanded true and dialog false make all three tests fail, so the
      // else branch draws the button; loading true alone, expanded false alone or dialog true
      // alone gives the empty group.
      if ((Boolean) this.$loadingState$delegate.getValue() || !(Boolean) this.$expandedState$delegate.getValue() || (Boolean) this.$dialogState$delegate.getValue()) {
        // Each branch passes its own key to comp.startReplaceGroup and ends with comp.endReplaceGroup, so the calls stay paired
        // on both paths.
        comp.startReplaceGroup(247839660);
        comp.endReplaceGroup();
      } else {
        comp.startReplaceGroup(247415859);
        String orderDetails = (String) this.$orderDetailsState$delegate.getValue();
        TransactionInfoViewModel transactionInfoViewModel = this.$this_run;
        // Plain | is used instead of ||, so comp.changedInstance and comp.changed both run on every pass.
        boolean inputsChanged = comp.changedInstance(transactionInfoViewModel) | comp.changed(this.$order);
        OrderData orderData = this.$order;
        // errorState is not part of the change check, but the action reads its value only when
        // clicked, so a new value is still seen without rebuilding the action.
        MutableState errorState = this.$errorState$delegate;
        Object remembered = comp.rememberedValue();
        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
          remembered = new ToggleDetailsAction(transactionInfoViewModel, orderData, errorState);
          comp.updateRememberedValue(remembered);
        }
        Function0 function0 = (Function0) remembered;
        TransactionInfoComposeKt.RateOrderButton(orderDetails, function0, comp, 6);
        comp.endReplaceGroup();
      }
    }
    return Unit.INSTANCE;
  }
}
