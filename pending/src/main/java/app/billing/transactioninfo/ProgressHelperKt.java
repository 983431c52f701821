/*
 * Emits a spacer whose size comes from SizeKt.size applied to the given modifier companion and f,
 * then returns the current value held in mutableState.
 */
package app.billing.transactioninfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.shared.SizeKt;
import layout.SpacingKt;

import modifiers.Modifier2;

public final class ProgressHelperKt {
  public static final Object showProgressAndGetState(Modifier2.Companion modifierCompanion, float f, Composer composer, MutableState mutableState) {
    SpacingKt.space(composer, SizeKt.size(modifierCompanion, f));
    return mutableState.getValue();
  }
}
