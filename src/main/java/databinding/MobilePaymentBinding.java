/*
 * Holds the activity_mobile_payment views. There is no inflate or bind: the caller finds both
 * views and passes them to the public constructor. getRoot hands back the root unchanged, typed as
 * CoordinatorLayout, so callers need no cast.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout activity_mobile_payment: its CoordinatorLayout root and the top bar's ComposeView. */
public final class MobilePaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public MobilePaymentBinding(@NonNull CoordinatorLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
