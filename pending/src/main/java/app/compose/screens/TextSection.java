package app.compose.screens;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import base.Unit;

import modifier.Modifier2;

import functions.Function1;
import functions.Function2;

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
    r_2 compose = (r_2) composer;
    int i = (Integer) changed;
    int changedFlags = i3_2.b(flags | 1);
    RegisterScreen.CheckboxRow(changedFlags, compose, label, onCheckedChange, modifier, checked);
    return Unit.INSTANCE;
  }
}
