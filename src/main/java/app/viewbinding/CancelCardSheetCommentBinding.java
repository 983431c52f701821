/*
 * Holds three views, with a TextInputEditText as the root plus a text view and a
 * PrimaryProgressButton, each in a final public field.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.alvora.tbapp.views.PrimaryProgressButton;

import androidx.viewbinding.ViewBinding;

public final class CancelCardSheetCommentBinding implements ViewBinding {
  @NonNull
  public final TextInputEditText rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final PrimaryProgressButton button;

  public CancelCardSheetCommentBinding(@NonNull TextInputEditText rootView,
      @NonNull AppCompatTextView label, @NonNull PrimaryProgressButton button) {
    this.rootView = rootView;
    this.label = label;
    this.button = button;
  }

  @Override
  @NonNull
  public TextInputEditText getRoot() {
    return rootView;
  }
}
