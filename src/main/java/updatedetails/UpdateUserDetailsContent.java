/*
 * Composable body for the user details update screen: unless skipped, it resolves the fragment's
 * lazy view model on each pass and hands it, together with the fragment itself, to
 * UpdateUserDetailsScreen.
 */
package updatedetails;

import app.accountupdate.UpdateUserDetailsUiKt;

import activation.update.UpdateUserDetailsBaseViewModel;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.activation.update.UpdateUserDetailsFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class UpdateUserDetailsContent implements Function2 {
  public final UpdateUserDetailsFragment this$0;

  public UpdateUserDetailsContent(UpdateUserDetailsFragment updateUserDetailsFragment) {
    this.this$0 = updateUserDetailsFragment;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer comp = (Composer) p1;
    int changed = ((Number) p2).intValue();
    // For changed = 2 the first argument is false and the body may be skipped through
    // skipToGroupEnd; for 0, 1 or 3 it is true.
    if (!comp.shouldExecute((changed & 3) != 2, changed & 1)) {
      comp.skipToGroupEnd();
    } else {
      UpdateUserDetailsFragment updateUserDetailsFragment = this.this$0;
      // The cast throws ClassCastException if viewModelLazy yields an object that is not an
      // UpdateUserDetailsBaseViewModel.
      UpdateUserDetailsBaseViewModel updateUserDetailsBaseViewModel = (UpdateUserDetailsBaseViewModel) ((Lazy) updateUserDetailsFragment.viewModelLazy).getValue();
      UpdateUserDetailsUiKt.UpdateUserDetailsScreen(updateUserDetailsBaseViewModel, updateUserDetailsFragment, comp, 0);
    }
    return Unit.INSTANCE;
  }
}
