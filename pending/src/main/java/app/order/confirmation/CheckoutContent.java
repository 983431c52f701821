/*
 * Re-invokes OrderBarcodeImageContent with five captured values and returns Unit. Unlike the
 * fixed-mask classes beside it, this class keeps the changed int its constructor receives and
 * derives the mask from it.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.SheetState;
import com.alvora.tbapp.features.account.models.User;
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CheckoutContent
   implements Function2 {
   public final Barcode barcode;
   public final User user;
   public final SheetState sheetState;
   /**
    * Typed CoroutineScope despite its name, and passed as the fourth argument to
    * OrderBarcodeImageContent.
    */
   public final CoroutineScope viewModel;
   public final Function0 onClick;
   /**
    * This is the captured changed mask; invoke ORs 1 into it, so 4 becomes 5 before
    * updateChangedFlags runs.
    */
   public final int changed;

   public CheckoutContent(Barcode barcode, User user, SheetState sheetState, CoroutineScope viewModel, Function0 onClick, int changed) {
      this.barcode = barcode;
      this.user = user;
      this.sheetState = sheetState;
      this.viewModel = viewModel;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // The incoming flags argument plays no part; only the captured changed value shapes the
      // mask.
      OrderBarcodeImageViewKt.OrderBarcodeImageContent(
         this.barcode,
         this.user,
         this.sheetState,
         this.viewModel,
         this.onClick,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
      );
      return Unit.INSTANCE;
   }
}
