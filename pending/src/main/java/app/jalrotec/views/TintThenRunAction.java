/*
 * Each invoke reads AccentColor.value at call time, applies it to the activity's system bars, then
 * runs the stored action and returns Unit, so the bars are tinted before the action starts.
 */
package app.jalrotec.views;

import activity.AppActivity;
import activity.BaseActivity;

import ralvolor.RalvoLorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sdk.init.AccentColor;

public final class TintThenRunAction implements Function0 {
  public final BaseActivity $activity$inlined;
  public final Function0 $action$inlined;

  public TintThenRunAction(AppActivity activity, Function0 action) {
    this.$activity$inlined = activity;
    this.$action$inlined = action;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    long accentColor = AccentColor.value;
    RalvoLorKt.setSystemBarsColor(this.$activity$inlined, accentColor);
    this.$action$inlined.invoke();
    return Unit.INSTANCE;
  }
}
