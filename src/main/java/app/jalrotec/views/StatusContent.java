package app.jalrotec.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * changed is dropped at construction. JalroTecErrorDialog always gets flags built from 1, not
 * from the caller's bits.
 */
public final class StatusContent implements Function2 {
  public final Function0 $content;

  public StatusContent(Function0 content, int changed) {
    this.$content = content;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    JalroTecErrorDialogKt.JalroTecErrorDialog(this.$content, composer, flags);
    return Unit.INSTANCE;
  }
}
