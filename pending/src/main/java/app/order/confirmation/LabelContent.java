/*
 * Re-invokes SectionLabel with a WeightModifier, a label and two booleans, using a mask of 1, and
 * returns Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.shared.WeightModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent
   implements Function2 {
   /**
    * Typed WeightModifier despite its name; it is passed first to SectionLabel.
    */
   public final WeightModifier state;
   public final String label;
   /**
    * noTopPadding and primary are both boolean and go third and fourth; swapping them at
    * construction compiles unnoticed.
    */
   public final boolean noTopPadding;
   public final boolean primary;

   public LabelContent(WeightModifier state, String label, boolean noTopPadding, boolean primary, int unused) {
      this.state = state;
      this.label = label;
      this.noTopPadding = noTopPadding;
      this.primary = primary;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      SectionLabelKt.SectionLabel(
         this.state,
         this.label,
         this.noTopPadding,
         this.primary,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}
