/*
 * Supplies the order for the transaction info fragment: each call reads the fragment's lazy
 * navArgs, casts the result to TransactionInfoFragmentArgs and returns its orderData field.
 */
package app.billing.transactioninfo;

import com.alvora.tbapp.features.billing.transactions.info.TransactionInfoFragment;

import kotlin.jvm.functions.Function0;

public final class TransactionStatusProvider implements Function0 {
  public final TransactionInfoFragment this$0;

  public TransactionStatusProvider(TransactionInfoFragment transactionInfoFragment) {
    this.this$0 = transactionInfoFragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return ((TransactionInfoFragmentArgs) this.this$0.navArgs.getValue()).orderData;
  }
}
