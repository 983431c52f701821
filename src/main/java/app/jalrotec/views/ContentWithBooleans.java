/*
 * Calls JalroTecSubscriptionView again with the captured enable and selection flags, click handler
 * and content, and builds the call's flags from the caller's stored changed bits.
 */
package app.jalrotec.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls JalroTecSubscriptionView again with the four captured values in their original order.
 * The int passed to invoke is read but unused.
 */
public final class ContentWithBooleans implements Function2 {
  public final Function1 $content;
  public final int $$changed;
  public final boolean $isEnabled;
  public final boolean $isSelected;
  public final Function0 $onClick;

  public ContentWithBooleans(boolean isEnabled, boolean isSelected, Function0 onClick, Function1 content, int changed) {
    this.$isEnabled = isEnabled;
    this.$isSelected = isSelected;
    this.$onClick = onClick;
    this.$content = content;
    this.$$changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    // Or-ing with 1 forces the lowest bit: changed 6 becomes 7 and 7 stays 7 before the value goes
    // to updateChangedFlags.
    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
    JalroTecSubscriptionViewKtKt.JalroTecSubscriptionView(this.$isEnabled, this.$isSelected, this.$onClick, this.$content, composer, flags);
    return Unit.INSTANCE;
  }
}
