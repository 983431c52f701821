/*
 * Captures the arguments of one y3_2.a call so it can be replayed with any composer handed to
 * invoke. The composer comes from the first invoke argument and the second is unused. Every other
 * value is forwarded in the order it was stored.
 */
package app.lambdas;

import app.lambdas.e4_2;
import app.lambdas.q4_2;
import app.lambdas.xf_2;
import app.lambdas.y3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DateRangeLambda implements Function2 {
   /**
    * This is a boxed Long, so it may be null. It is forwarded as is and never unboxed here.
    */
   public final Long selectedMillis;
   public final Function1 onDateSelected;
   public final h1.y0_2 calendar;
   public final IntRange yearRange;
   public final q4_2 formatter;
   public final xf_2 selectableDates;
   public final e4_2 colors;
   public final androidx.compose.ui.focus.FocusRequester requester;

   /**
    * changed is not stored. invoke always passes the fixed flags i3_2.b(1) in its place.
    */
   public DateRangeLambda(Long selectedMillis, Function1 onDateSelected, h1.y0_2 calendar, IntRange yearRange, q4_2 formatter, xf_2 selectableDates, e4_2 colors, androidx.compose.ui.focus.FocusRequester requester, int changed) {
      this.selectedMillis = selectedMillis;
      this.onDateSelected = onDateSelected;
      this.calendar = calendar;
      this.yearRange = yearRange;
      this.formatter = formatter;
      this.selectableDates = selectableDates;
      this.colors = colors;
      this.requester = requester;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // If invoke is given anything other than a Composer, this cast throws ClassCastException
      // before y3_2.a is reached.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // requester is passed last among the data arguments, after colors.
      y3_2.a(
         this.selectedMillis,
         this.onDateSelected,
         this.calendar,
         this.yearRange,
         this.formatter,
         this.selectableDates,
         this.colors,
         this.requester,
         composer,
         androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)
      );
      // Unit is returned to satisfy the Function2 contract. Nothing that y3_2.a produces is passed
      // back.
      return Unit.INSTANCE;
   }
}
