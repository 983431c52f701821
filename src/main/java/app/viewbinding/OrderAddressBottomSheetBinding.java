/*
 * Keeps ten view references rooted at a ConstraintLayout: one text view, four TextInputEditText
 * views, three TextInputLayout containers and one AppCompatButton. Every field is final and
 * public, so the set of views is fixed once the constructor returns, and getRoot exposes the root.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class OrderAddressBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomRoot;

  @NonNull
  public final TextInputEditText addressInfo;

  @NonNull
  public final TextInputLayout apartmentInput;

  @NonNull
  public final TextInputEditText apartmentInputLayout;

  @NonNull
  public final TextInputEditText commentsInput;

  @NonNull
  public final TextInputLayout commentsInputLayout;

  @NonNull
  public final TextInputEditText entranceInput;

  @NonNull
  public final TextInputLayout entranceInputLayout;

  @NonNull
  public final AppCompatButton floorInput;

  /**
   * Parameters arrive in the order the fields are declared, and several share a type. Swapping two
   * TextInputEditText arguments, or two TextInputLayout arguments, would compile yet bind the
   * wrong views to those fields.
   */
  public OrderAddressBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomRoot, @NonNull TextInputEditText addressInfo,
      @NonNull TextInputLayout apartmentInput, @NonNull TextInputEditText apartmentInputLayout,
      @NonNull TextInputEditText commentsInput, @NonNull TextInputLayout commentsInputLayout,
      @NonNull TextInputEditText entranceInput, @NonNull TextInputLayout entranceInputLayout,
      @NonNull AppCompatButton floorInput) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.addressInfo = addressInfo;
    this.apartmentInput = apartmentInput;
    this.apartmentInputLayout = apartmentInputLayout;
    this.commentsInput = commentsInput;
    this.commentsInputLayout = commentsInputLayout;
    this.entranceInput = entranceInput;
    this.entranceInputLayout = entranceInputLayout;
    this.floorInput = floorInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, typed as such.
    return rootView;
  }
}
