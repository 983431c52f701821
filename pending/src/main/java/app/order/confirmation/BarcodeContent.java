/*
 * Re-invokes BarcodeDetails with the captured barcode, user and text and a fixed changed mask of
 * 1, returning Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.account.models.User;
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BarcodeContent
   implements Function2 {
   public final Barcode barcode;
   public final User user;
   public final String capitalizedText;

   public BarcodeContent(Barcode barcode, User user, String capitalizedText, int unused) {
      this.barcode = barcode;
      this.user = user;
      this.capitalizedText = capitalizedText;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // All three values go through in constructor order; a composer that is not a Composer makes
      // the cast throw.
      OrderDetailsKt.BarcodeDetails(
         this.barcode,
         this.user,
         this.capitalizedText,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}
