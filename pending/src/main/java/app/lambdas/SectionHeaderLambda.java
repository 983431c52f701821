/*
 * Holds the full argument set for xd_2.b, which takes a TextFieldValue and six Function2 slots,
 * and calls it again each time invoke gets a composer. The constructor copies all twenty-three
 * values into final fields. invoke casts its first argument to a Composer and passes the fields in
 * declaration order. The composer goes in after colors and is followed by the three flag words.
 */
package app.lambdas;

import app.lambdas.bj_2;
import app.lambdas.xd_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays one stored call to xd_2.b with whatever composer it is handed. Every argument is
 * captured, so a later invoke reproduces the same text field call.
 */
public final class SectionHeaderLambda implements Function2 {
   /**
    * Unlike the String in ReorderHeaderLambda, this is a TextFieldValue, so this variant calls
    * xd_2.b rather than xd_2.a.
    */
   public final androidx.compose.ui.text.input.TextFieldValue value;
   public final Function1 onValueChange;
   public final androidx.compose.ui.Modifier modifier;
   public final boolean enabled;
   public final androidx.compose.ui.text.TextStyle textStyle;
   /**
    * The six slots are all Function2 and go out as arguments 6 to 11 in this order. Reordering the
    * fields or the call arguments still compiles but moves content between slots.
    */
   public final Function2 firstSlot;
   public final Function2 secondSlot;
   public final Function2 thirdSlot;
   public final Function2 fourthSlot;
   public final Function2 fifthSlot;
   public final Function2 sixthSlot;
   /**
    * error, singleLine and enabled are booleans at arguments 12, 16 and 4. They must stay aligned
    * with the parameter order of xd_2.b.
    */
   public final boolean error;
   public final androidx.compose.ui.text.input.VisualTransformation transformation;
   public final androidx.compose.foundation.text.KeyboardOptions options;
   public final androidx.compose.foundation.text.KeyboardActions actions;
   public final boolean singleLine;
   /**
    * maxLines goes before minLines both here and in the call. Both are int, so the compiler would
    * not catch a swap.
    */
   public final int maxLines;
   public final int minLines;
   public final androidx.compose.ui.graphics.Shape shape;
   public final bj_2 colors;
   public final int changed;
   /**
    * No bit is forced on this word before updateChangedFlags, so a stored 6 is passed to that call
    * as 6.
    */
   public final int changedExtra;
   public final int defaults;

   /**
    * All values are kept as given. changed, changedExtra and defaults are the flag words for the
    * replayed call.
    */
   public SectionHeaderLambda(androidx.compose.ui.text.input.TextFieldValue value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.text.TextStyle textStyle, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, Function2 sixthSlot, boolean error, androidx.compose.ui.text.input.VisualTransformation transformation, androidx.compose.foundation.text.KeyboardOptions options, androidx.compose.foundation.text.KeyboardActions actions, boolean singleLine, int maxLines, int minLines, androidx.compose.ui.graphics.Shape shape, bj_2 colors, int changed, int changedExtra, int defaults) {
      this.value = value;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.firstSlot = firstSlot;
      this.secondSlot = secondSlot;
      this.thirdSlot = thirdSlot;
      this.fourthSlot = fourthSlot;
      this.fifthSlot = fifthSlot;
      this.sixthSlot = sixthSlot;
      this.error = error;
      this.transformation = transformation;
      this.options = options;
      this.actions = actions;
      this.singleLine = singleLine;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.shape = shape;
      this.colors = colors;
      this.changed = changed;
      this.changedExtra = changedExtra;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // If the first argument is not a Composer, this cast throws ClassCastException before xd_2.b
      // runs.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // changed always gets bit 0 set. changedExtra passes through i3_2.b without that bit.
      // defaults is passed unchanged, and the second invoke argument is ignored.
      xd_2.b(
         this.value,
         this.onValueChange,
         this.modifier,
         this.enabled,
         this.textStyle,
         this.firstSlot,
         this.secondSlot,
         this.thirdSlot,
         this.fourthSlot,
         this.fifthSlot,
         this.sixthSlot,
         this.error,
         this.transformation,
         this.options,
         this.actions,
         this.singleLine,
         this.maxLines,
         this.minLines,
         this.shape,
         this.colors,
         composer,
         androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
         androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedExtra),
         this.defaults
      );
      // Unit is returned to satisfy the Function2 contract.
      return Unit.INSTANCE;
   }
}
