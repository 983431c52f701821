/*
 * One-shot listener that adds the overlay view at index 0 of the parent on the first attach or
 * detach of the view it watches, then unregisters itself.
 */
package app.windowinsets;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

  public final ViewGroup parentView;
  public final View overlayView;

  public AttachStateListener(ViewGroup parentView, View overlayView) {
    this.parentView = parentView;
    this.overlayView = overlayView;
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    View view = this.overlayView;
    ViewGroup parentView = this.parentView;
    parentView.addView(view, 0);
    // Unregistering keeps the add to a single time. A second addView of a view that already has a
    // parent throws IllegalStateException.
    v.removeOnAttachStateChangeListener(this);
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
    View view = this.overlayView;
    ViewGroup parentView = this.parentView;
    // Detach takes the same path as attach, so either event inserts the overlay.
    parentView.addView(view, 0);
    v.removeOnAttachStateChangeListener(this);
  }
}
