/*
 * Turns a captured content callback and modifier into a composable call of
 * RegisterScreen.ExistingAccountDialog. The flags passed on are derived from the constant 1, so
 * they are the same on every invocation.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import modifier.Modifier2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls RegisterScreen.ExistingAccountDialog with the captured content and modifier. The change
 * argument is always built from 1 through i3_2.b.
 */
public final class ContentWithProvider implements Function2 {

  public final Function0 content;
  public final Modifier2 modifier2;

  public ContentWithProvider(int i, Function0 content, Modifier2 modifier2) {
    this.content = content;
    this.modifier2 = modifier2;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The casts throw ClassCastException if the runtime passes anything other than a Composer and
    // an Integer.
    Composer compose = (Composer) composer;
    int i = ((Integer) changed).intValue();
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
    RegisterScreen.ExistingAccountDialog(changedFlags, compose, content, modifier2);
    return Unit.INSTANCE;
  }
}
