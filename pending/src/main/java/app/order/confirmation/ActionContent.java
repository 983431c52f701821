/*
 * Holds five untyped captured values and, when invoked with a composer, calls one of two
 * composables chosen by index: OrderBarcodeImageView for index 0 and SuccessScreen for any other
 * index. Each branch casts the five values to that composable's parameter types in positional
 * order. The caller must therefore supply them in the order the chosen branch expects, or a cast
 * throws ClassCastException. The flags argument is not read; each branch uses its own constant
 * changed mask.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.SheetState;
import app.orderconfirmation.OrderConfirmationViewModel;
import com.alvora.tbapp.features.account.models.User;
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState;
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode;
import features.activation.success.SuccessViewModelBase;
import features.activation.success.ui.SuccessScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionContent
   implements Function2 {
   // Selects which composable this shared lambda class restarts
   public final int index;
   /**
    * The types of these five values depend on index: for 0 they are Barcode, User,
    * OrderConfirmationViewModel, SheetState and CoroutineScope; otherwise they are
    * SuccessViewModelBase, AccountUpdateState, String, Function0 and Function1.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * The int before index is not stored, so only index affects which composable runs.
    */
   public ActionContent(Object first, Object second, Object third, Object fourth, Object fifth, int unused, int index) {
      this.index = index;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Object result;
      switch (this.index) {
         case 0:
            // The constant 3073 is 0b1100_0000_0001, so bit 0 and bits 10 and 11 are set before
            // updateChangedFlags adjusts them.
            OrderBarcodeImageViewKt.OrderBarcodeImageView(
               (Barcode)this.first,
               (User)this.second,
               (OrderConfirmationViewModel)this.third,
               (SheetState)this.fourth,
               (CoroutineScope)this.fifth,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(3073)
            );
            result = Unit.INSTANCE;
            break;
         // Any index other than 0, including negative values, takes this branch with a mask of 1.
         default:
            SuccessScreenKt.SuccessScreen(
               (SuccessViewModelBase)this.first,
               (AccountUpdateState)this.second,
               (String)this.third,
               (Function0)this.fourth,
               (Function1)this.fifth,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(1)
            );
            result = Unit.INSTANCE;
      }

      return result;
   }
}
