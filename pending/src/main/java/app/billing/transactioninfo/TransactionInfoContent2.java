/*
 * Composable body for the transaction info screen: unless the check at the top bypasses it, it
 * reads the fragment's view model and order, keeps two fragment-bound callbacks in the composer,
 * and hands all four to TransactionInfoUi.
 */
package app.billing.transactioninfo;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.billing.models.OrderData;
import com.alvora.tbapp.features.billing.transactions.info.TransactionInfoFragment;

import ralvolor.FragmentAction;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class TransactionInfoContent2 implements Function2 {
  public final TransactionInfoFragment this$0;

  public TransactionInfoContent2(TransactionInfoFragment transactionInfoFragment) {
    this.this$0 = transactionInfoFragment;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer comp = (Composer) p1;
    int changed = ((Number) p2).intValue();
    KProperty<Object>[] properties = TransactionInfoFragment.delegatedProperties;
    // When comp.t returns false only comp.H runs; its second argument is false for changed = 2 and
    // true for 0, 1 or 3.
    if (!comp.t(changed & 1, (changed & 3) != 2)) {
      comp.H();
    } else {
      TransactionInfoViewModel transactionInfoViewModel = (TransactionInfoViewModel) ((Lazy) this.this$0.viewModel).getValue();
      OrderData orderData = this.this$0.getOrderData();
      TransactionInfoFragment transactionInfoFragment = this.this$0;
      boolean fragmentChanged = comp.D(transactionInfoFragment);
      Object remembered = comp.B();
      Object empty = Composer.Companion.a;
      // A new FragmentAction with argument 1 is built and passed to comp.u only when comp.D
      // returned true or comp.B returned Composer.Companion.a; otherwise the object from comp.B is
      // reused.
      if (fragmentChanged || remembered == empty) {
        remembered = new FragmentAction(transactionInfoFragment, 1);
        comp.u(remembered);
      }
      Function0 onRefresh = (Function0) remembered;
      TransactionInfoFragment fragment = this.this$0;
      boolean fragmentChangedAgain = comp.D(fragment);
      Object rememberedClose = comp.B();
      // The same pattern applies to the close callback, built by k from the fragment with argument
      // 2.
      if (fragmentChangedAgain || rememberedClose == empty) {
        rememberedClose = new io.intercom.android.sdk.api.k(fragment, 2);
        comp.u(rememberedClose);
      }
      TransactionInfoComposeKt.TransactionInfoUi(transactionInfoViewModel, orderData, onRefresh, (Function0) rememberedClose, comp, 0);
    }
    return Unit.INSTANCE;
  }
}
