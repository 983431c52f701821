/*
 * Holds every setting of one registration input field and replays them into
 * RegisterScreen.InputField when the composable callback runs. The composer and the derived flags
 * are passed last.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import textfield.TextFieldColors;
import textfield.TextFieldStyle;

import modifier.Modifier2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls RegisterScreen.InputField with all captured field values. The change argument is flags
 * with bit 1 forced on, passed through i3_2.b; for example, flags 6 becomes 7.
 */
public final class FormField implements Function2 {

  public final Function0 onClick;
  public final Modifier2 modifier;
  public final int flags;
  public final String label;
  public final Function1 onValueChange;
  public final String value;
  public final boolean enabled;
  public final String placeholder;
  public final boolean showError;
  public final TextFieldStyle style;
  public final TextFieldColors colors;

  /**
   * The field order here matches the InputField parameter order, and the composer is inserted
   * before the flags at call time. Keep both in step when adding a field.
   */
  public FormField(String label, Function1 onValueChange, String value, boolean enabled, String placeholder, boolean showError, TextFieldStyle style, TextFieldColors colors, Function0 onClick, Modifier2 modifier, int flags) {
    this.label = label;
    this.onValueChange = onValueChange;
    this.value = value;
    this.enabled = enabled;
    this.placeholder = placeholder;
    this.showError = showError;
    this.style = style;
    this.colors = colors;
    this.onClick = onClick;
    this.modifier = modifier;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer compose = (Composer) composer;
    int i = (Integer) changed;
    // Bit 1 is always set before conversion, so stored flags 0x30 become 0x31. All other bits come
    // unchanged from the value captured at construction.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    RegisterScreen.InputField(label, onValueChange, value, enabled, placeholder, showError, style, colors, onClick, modifier, compose, changedFlags);
    return Unit.INSTANCE;
  }
}
