/*
 * On invoke, builds an OrderBarcodeImageViewKt$CopyBarcodeContinuation from the five captured
 * values. It hands that continuation to h_2.c along with the captured scope, two nulls and 3, then
 * returns Unit. Each invoke creates a fresh continuation object.
 */
package app.order.confirmation;

import android.content.Context;

import app.lambdas.SheetState;
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode;
import if0.h_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import platformview.PlatformView;

public final class LaunchBarcodeAction
   implements Function0 {
   public final CoroutineScope scope;
   public final PlatformView platformView;
   public final Barcode barcode;
   public final SheetState sheetState;
   public final Context context;

   public LaunchBarcodeAction(CoroutineScope scope, PlatformView platformView, Barcode barcode, SheetState sheetState, Context context) {
      this.scope = scope;
      this.platformView = platformView;
      this.barcode = barcode;
      this.sheetState = sheetState;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      // The continuation takes platformView, barcode, scope, sheetState and context, in an order
      // that differs from the constructor's. The scope is used twice: as the first argument here
      // and inside the continuation.
      h_2.c(
         this.scope,
         null,
         null,
         new OrderBarcodeImageViewKt$CopyBarcodeContinuation(this.platformView, this.barcode, this.scope, this.sheetState, this.context, null),
         3
      );
      return Unit.INSTANCE;
   }
}
