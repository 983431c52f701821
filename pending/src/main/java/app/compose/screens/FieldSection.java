/*
 * Wraps a promotions checkbox entry as a composable callback. It stores the label, change
 * callback, modifier and checked value, and on each call hands them to
 * RegisterScreen.PromotionsSection with flags derived from a constant.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import modifier.Modifier2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls RegisterScreen.PromotionsSection, which takes the change flags and composer first and
 * checked last. The change flags are built from the fixed value 3457.
 */
public final class FieldSection implements Function2 {

  public final boolean checked;
  public final Function1 onCheckedChange;
  public final String label;
  public final Modifier2 modifier;

  /**
   * Only the label, callback, modifier and checked value are kept; the leading int is not stored.
   * The arguments arrive in a different order from the one PromotionsSection expects.
   */
  public FieldSection(int i, String label, Function1 onCheckedChange, Modifier2 modifier, boolean checked) {
    this.checked = checked;
    this.onCheckedChange = onCheckedChange;
    this.label = label;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer compose = (Composer) composer;
    int i = ((Integer) changed).intValue();
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
    RegisterScreen.PromotionsSection(changedFlags, compose, label, onCheckedChange, modifier, checked);
    return Unit.INSTANCE;
  }
}
