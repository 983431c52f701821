/*
 * Runnable that takes the overlay's view out of its parent. When the view has no parent, or the
 * parent is not a ViewGroup, it does nothing, so running it again has no effect.
 */
package app.windowinsets;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class DetachViewTask implements Runnable {

  public final InsetsOverlay overlay;

  public DetachViewTask(InsetsOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void run() {
    View view = overlay.view;
    ViewParent parent = view.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(view);
    }
  }
}
