/*
 * Packages the terms checkbox inputs so RegisterScreen.TermsCheckbox can be composed later from a
 * two-argument callback. The checked value, change callback, terms and privacy link handlers, text
 * and modifier are fixed at construction and passed through unchanged.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import modifier.Modifier2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls RegisterScreen.TermsCheckbox with the captured values. The change argument is built from
 * the fixed value 221185 through i3_2.b, not from the incoming changed value.
 */
public final class SectionWithFlag implements Function2 {

  public final boolean checked;
  public final Function1 onCheckedChange;
  public final Function0 onTermsClick;
  public final Function0 onPrivacyClick;
  public final String text;
  public final Modifier2 modifier;

  /**
   * The trailing int is accepted but not kept. The other six arguments map one-to-one onto fields,
   * in the same order TermsCheckbox receives them.
   */
  public SectionWithFlag(
      boolean checked,
      Function1 onCheckedChange,
      Function0 onTermsClick,
      Function0 onPrivacyClick,
      String text,
      Modifier2 modifier,
      int i) {
    this.checked = checked;
    this.onCheckedChange = onCheckedChange;
    this.onTermsClick = onTermsClick;
    this.onPrivacyClick = onPrivacyClick;
    this.text = text;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The casts throw ClassCastException if the runtime passes a non-Composer or a non-Integer.
    Composer compose = (Composer) composer;
    int i = ((Integer) changed).intValue();
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(221185);
    RegisterScreen.TermsCheckbox(checked, onCheckedChange, onTermsClick, onPrivacyClick, text, modifier, compose, changedFlags);
    return Unit.INSTANCE;
  }
}
