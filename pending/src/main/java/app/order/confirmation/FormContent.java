/*
 * Re-invokes HtmlText with nine captured values, the composer and a mask of 49, returning Unit.
 * The values pass in constructor order: text, modifier, two TextStyle values, the loading flag,
 * two ints and two Function1 mappers. The two TextStyle fields share a type, as do the two
 * Function1 fields. Swapping either pair at construction therefore compiles but changes what
 * HtmlText receives.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.Modifier2;
import ui.TextStyle;

public final class FormContent
   implements Function2 {
   public final String text;
   public final Modifier2 modifier;
   /**
    * This field and textColor are both TextStyle and go third and fourth, in that order.
    */
   public final TextStyle containerColor;
   public final TextStyle textColor;
   public final boolean isLoading;
   /**
    * This and invokeSuspendTag are passed as ordinary arguments before the composer; they are
    * separate from the mask that invoke computes.
    */
   public final int modifierTag;
   public final int invokeSuspendTag;
   /**
    * The two mappers go last before the composer, this one first.
    */
   public final Function1 onStartContentUiMapper;
   public final Function1 onAsyncImageUiMapper;

   public FormContent(String text, Modifier2 modifier, TextStyle containerColor, TextStyle textColor, boolean isLoading, int modifierTag, int invokeSuspendTag, Function1 onStartContentUiMapper, Function1 onAsyncImageUiMapper, int unused) {
      this.text = text;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.textColor = textColor;
      this.isLoading = isLoading;
      this.modifierTag = modifierTag;
      this.invokeSuspendTag = invokeSuspendTag;
      this.onStartContentUiMapper = onStartContentUiMapper;
      this.onAsyncImageUiMapper = onAsyncImageUiMapper;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // The mask is 48 | 1, which evaluates to 49, on every call regardless of flags.
      MultiPassComposablesKt.HtmlText(
         this.text,
         this.modifier,
         this.containerColor,
         this.textColor,
         this.isLoading,
         this.modifierTag,
         this.invokeSuspendTag,
         this.onStartContentUiMapper,
         this.onAsyncImageUiMapper,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(48 | 1)
      );
      return Unit.INSTANCE;
   }
}
