/*
 * Fills a lazy list with one item per month across the captured year range. It counts the items,
 * then bundles the calendar, displayed month, selection callback, today, selected value,
 * formatter, selectable-dates check and colors into a single r6_2 item builder. It registers the
 * count and the builder with i0.j0_2.d on the scope it receives.
 */
package app.lambdas;

import app.lambdas.e4_2;
import app.lambdas.f6_2;
import app.lambdas.q4_2;
import app.lambdas.r6_2;
import app.lambdas.xf_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class LazyMonthLambda implements Function1 {
   public final IntRange yearRange;
   public final h1.y0_2 calendar;
   public final h1.c1_2 displayedMonth;
   public final Function1 onDateSelected;
   public final h1.x0_2 today;
   public final Long selectedMillis;
   public final q4_2 formatter;
   public final xf_2 selectableDates;
   public final e4_2 colors;

   public LazyMonthLambda(IntRange yearRange, h1.y0_2 calendar, h1.c1_2 displayedMonth, Function1 onDateSelected, h1.x0_2 today, Long selectedMillis, q4_2 formatter, xf_2 selectableDates, e4_2 colors) {
      this.yearRange = yearRange;
      this.calendar = calendar;
      this.displayedMonth = displayedMonth;
      this.onDateSelected = onDateSelected;
      this.today = today;
      this.selectedMillis = selectedMillis;
      this.formatter = formatter;
      this.selectableDates = selectableDates;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope)scopeArg;
      float ignored = f6_2.a;
      IntProgression range = this.yearRange;
      // one item for every month of every year in the range
      int itemCount = (range.getLast() - range.getFirst() + 1) * 12;
      h1.y0_2 calendar = this.calendar;
      h1.c1_2 displayedMonth = this.displayedMonth;
      Function1 onDateSelected = this.onDateSelected;
      h1.x0_2 today = this.today;
      Long selectedMillis = this.selectedMillis;
      q4_2 formatter = this.formatter;
      xf_2 selectableDates = this.selectableDates;
      e4_2 colors = this.colors;
      // One builder is created per invoke and shared by all items of that list.
      r6_2 itemContent = new r6_2(calendar, displayedMonth, onDateSelected, today, selectedMillis, formatter, selectableDates, colors);
      // The builder is wrapped in q1.j_2 with true and a fixed integer key before being passed;
      // the null fills the argument between the count and the wrapper.
      i0.j0_2.d(scope, itemCount, null, new q1.j_2(true, 72599078, itemContent), 6);
      return Unit.INSTANCE;
   }
}
