/*
 * Function0 that holds only a kind code and no target. Kind 0 returns Unit, kind 1 returns the
 * result of ConversationScreenKt.G(), and every other kind returns null.
 */
package app.compose.screens;

import androidx.compose.runtime.c1_2;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.Unit;

import ui.navigation.NavigationEventDispatcherLocator;

import kotlin.jvm.functions.Function0;

public final class ConstantAction implements Function0 {
  public final int kind;

  public ConstantAction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return ConversationScreenKt.G();
      default:
        {
          // Reads the static NavigationEventDispatcherLocator.local before returning null.
          c1_2 local = NavigationEventDispatcherLocator.local;
          return null;
        }
    }
  }
}
