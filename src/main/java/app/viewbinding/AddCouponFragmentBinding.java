/*
 * Holds six views behind final public fields, with a ConstraintLayout as the root and an image
 * view, a text view, a ComposeView, an edit text and a TextInputLayout beside it. Callers read
 * each child directly from its field instead of looking it up.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class AddCouponFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonsLayout;

  @NonNull
  public final AppCompatTextView navigationBackImage;

  @NonNull
  public final ComposeView composeRoot;

  @NonNull
  public final AppCompatEditText title;

  @NonNull
  public final TextInputLayout addCouponButton;

  public AddCouponFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonsLayout, @NonNull AppCompatTextView navigationBackImage,
      @NonNull ComposeView composeRoot, @NonNull AppCompatEditText title,
      @NonNull TextInputLayout addCouponButton) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.navigationBackImage = navigationBackImage;
    this.composeRoot = composeRoot;
    this.title = title;
    this.addCouponButton = addCouponButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout stored at construction; the final field means it never
    // changes.
    return rootView;
  }
}
