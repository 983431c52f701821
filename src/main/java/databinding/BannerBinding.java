/*
 * Holds the banner layout's views: its ConstraintLayout root plus an icon, a title, a message, two
 * buttons and a linear progress indicator. There is no inflate or bind here. The public
 * constructor takes each view already found, and getRoot returns the root passed in. Every view is
 * declared non-null, so the caller must find each one before constructing.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of layout banner, merged into its NotificationBanner root. */
public final class BannerBinding implements ViewBinding {
  /**
   * Private, unlike the child views, so callers reach the root only through getRoot, already typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView title;

  public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView message, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.progressIndicator = progressIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
