/*
 * Places a hidden, non-drawing helper View inside a ViewGroup and forwards two kinds of event to
 * registered Listener objects: changes in the parent's solid background color, and window-insets
 * animations seen by a callback on that view. The callback records, per animation, which edges
 * move between its bounds at onStart. It then reports per-edge fractions on each progress step and
 * forgets the animation at onEnd. Every notification walks the listener list from last to first.
 * The view joins the parent at once, or later through AttachStateListener.
 */
package app.windowinsets;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.ui.views.KeyEventDispatcher;
import app.ui.views.WindowInsetsAnimation;
import app.ui.views.WindowInsetsCompat;

import graphics.Insets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetsOverlay {
  public final View view;
  /**
   * Walked from the end in every loop, so a listener that removes itself during a call does not
   * make the loop skip the listener before it.
   */
  public final ArrayList<Listener> listeners = new ArrayList<>();
  public Insets currentInsets;
  public Insets targetInsets;
  /**
   * Color of the parent's background when it is a ColorDrawable, otherwise Color.TRANSPARENT. It
   * is compared on each configuration change.
   */
  public int backgroundColor;

  public InsetsOverlay(ViewGroup viewGroup) {
    Drawable bg = viewGroup.getBackground();
    // Both inset fields start as Insets.ZERO.
    currentInsets = targetInsets = Insets.ZERO;
    backgroundColor = bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : Color.TRANSPARENT;
    View view1 =
        new View(viewGroup.getContext()) {
          @Override
          public final void onConfigurationChanged(Configuration newConfig) {
            Drawable bg = viewGroup.getBackground();
            int color = bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : Color.TRANSPARENT;
            // Listeners hear only a real change. A configuration change that leaves the drawable
            // color the same sends nothing.
            if (backgroundColor != color) {
              backgroundColor = color;
              for (int i = InsetsOverlay.this.listeners.size() - 1; i >= 0; --i)
                InsetsOverlay.this.listeners.get(i).onBackgroundChanged(color);
            }
          }
        };
    this.view = view1;
    // GONE plus will-not-draw means the helper takes no layout space and skips drawing.
    view1.setVisibility(View.GONE);
    this.view.setWillNotDraw(true);
    InsetsListener listener = new InsetsListener(this);
    KeyEventDispatcher.ListenerCompat.setListenerCompat(this.view, listener);
    KeyEventDispatcher.setCallback(this.view, new WindowInsetsAnimation.Callback(0) {
      // For each tracked animation, a 4-bit mask of the edges whose inset differs between its
      // lower and upper bound: 1 left, 2 top, 4 right, 8 bottom.
      private final HashMap<WindowInsetsAnimation, Integer> changedFlags = new HashMap<>();

      @Override
      public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimation> animations) {
        ArrayList<Listener> listeners1 = InsetsOverlay.this.listeners;
        // Edges that no tracked animation moves stay at 1f.
        RectF frame = new RectF(1f, 1f, 1f, 1f);
        int changes = 0;
        // Walks from the end, so when two animations move the same edge, the one at the lower
        // index writes last and wins. Example: one animation with mask 8 at fraction 0.25 gives
        // frame (1,1,1,0.25) and changes 8.
        for (int i2 = animations.size() - 1; i2 >= 0; i2--) {
          WindowInsetsAnimation animation = animations.get(i2);
          Integer changedFlag = this.changedFlags.get(animation);
          if (changedFlag != null) {
            int flag = changedFlag;
            float fraction = animation.impl.getFraction();
            if ((flag & 1) != 0) {
              frame.left = fraction;
            }
            if ((flag & 2) != 0) {
              frame.top = fraction;
            }
            if ((flag & 4) != 0) {
              frame.right = fraction;
            }
            if ((flag & 8) != 0) {
              frame.bottom = fraction;
            }
            changes |= flag;
          }
        }
        // The insets object passed in is returned unchanged. Listeners get the combination of the
        // insets for the two type masks used here.
        Insets currentInsets = Insets.combine(insets.impl.getInsets(519), insets.impl.getInsets(64));
        for (int i0 = listeners1.size() - 1; i0 >= 0; i0--)
          listeners1.get(i0).onProgress(changes, currentInsets, frame);
        return insets;
      }

      @Override
      public void onEnd(WindowInsetsAnimation animation) {
        ArrayList<Listener> listeners1 = InsetsOverlay.this.listeners;
        // The same 0x207 mask gates onPrepare, onStart and onEnd. Only animations recorded in
        // onStart are cleared here, and only they notify onEnd.
        if ((animation.impl.getTypeMask() & 0x207) != 0) {
          changedFlags.remove(animation);
          for (int i = listeners1.size() - 1; i >= 0; --i)
            listeners1.get(i).onEnd();
        }
      }

      @Override
      public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        if ((animation.impl.getTypeMask() & 0x207) != 0) {
          Insets upperBound = bounds.upperBound;
          Insets lowerBound = bounds.lowerBound;
          int flagCode = 0;
          // Example: lower bound (0,0,0,0) and upper bound (0,0,0,300) set only the bottom bit,
          // giving flagCode 8.
          if (upperBound.left != lowerBound.left)
            flagCode |= 1;
          if (upperBound.top != lowerBound.top)
            flagCode |= 2;
          if (upperBound.right != lowerBound.right)
            flagCode |= 4;
          if (upperBound.bottom != lowerBound.bottom)
            flagCode |= 8;
          changedFlags.put(animation, flagCode);
        }
        return bounds;
      }

      @Override
      public void onPrepare(WindowInsetsAnimation animation) {
        ArrayList<Listener> listeners1 = InsetsOverlay.this.listeners;
        // Listener.onStart fires here in onPrepare, before any bounds are known. The callback's
        // own onStart only records flags.
        if ((animation.impl.getTypeMask() & 0x207) != 0)
          for (int i = listeners1.size() - 1; i >= 0; --i)
            listeners1.get(i).onStart();
      }
    });
    // Find the last child whose attach state differs from the parent's.
    View insertTarget = null;
    for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
      View child = viewGroup.getChildAt(i);
      if (child.isAttachedToWindow() != viewGroup.isAttachedToWindow()) {
        insertTarget = child;
        break;
      }
    }
    // With no such child, the view goes in at index 0 straight away. Otherwise insertion waits for
    // that child's next attach or detach.
    if (insertTarget == null)
      viewGroup.addView(this.view, 0);
    else
      insertTarget.addOnAttachStateChangeListener(new AttachStateListener(viewGroup, this.view));
  }

  public interface Listener {
    void onBackgroundChanged(int color);

    void onEnd();

    void onPrepare(Insets start, Insets end);

    /**
     * changedMask is the union of the edge bits of all tracked animations. The fraction rectangle
     * holds one fraction per edge in left, top, right, bottom order.
     */
    void onProgress(int changedMask, Insets currentInsets, RectF fraction);

    void onStart();
  }
}
