/*
 * Defers a labelled checkbox row. The stored flags, label, change callback, modifier and checked
 * value go to RegisterScreen.CheckboxRow each time the callback runs with a composer.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import modifier.Modifier2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls RegisterScreen.CheckboxRow with the change flags and composer ahead of the label. The
 * change argument is flags | 1 through i3_2.b, so flags 0 becomes 1.
 */
public final class TextSection implements Function2 {

  public final boolean checked;
  public final Function1 onCheckedChange;
  public final Modifier2 modifier;
  public final String label;
  public final int flags;

  public TextSection(int flags, String label, Function1 onCheckedChange, Modifier2 modifier, boolean checked) {
    this.checked = checked;
    this.onCheckedChange = onCheckedChange;
    this.modifier = modifier;
    this.label = label;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer compose = (Composer) composer;
    int i = (Integer) changed;
    // Unlike the fixed constants used by the other wrappers, these flags come from the
    // constructor. Bit 1 is forced on, so stored flags 4 become 5 before conversion.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    RegisterScreen.CheckboxRow(changedFlags, compose, label, onCheckedChange, modifier, checked);
    return Unit.INSTANCE;
  }
}
