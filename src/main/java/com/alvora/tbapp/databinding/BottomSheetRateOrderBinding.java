/*
 * Binds bottom_sheet_rate_order: a LinearLayout root holding a MaterialToolbar, a TextView, an
 * AppCompatRatingBar, a TextInputLayout, a TextInputEditText and a MaterialButton. inflate builds
 * the tree and hands it to bind. bind fetches each of the six children through the required
 * helper, which throws on the first absent id, so the private constructor only ever gets non-null
 * views.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout bottom_sheet_rate_order. */
public final class BottomSheetRateOrderBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar rateOrderSheetToolbar;

  @NonNull
  public final TextView rateOrderSheetTitle;

  @NonNull
  public final AppCompatRatingBar rateOrderSheetRatingBar;

  @NonNull
  public final TextInputLayout rateOrderSheetNotesInputLayout;

  @NonNull
  public final TextInputEditText rateOrderSheetNotesInput;

  @NonNull
  public final MaterialButton rateOrderSheetSubmitRate;

  private BottomSheetRateOrderBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar rateOrderSheetToolbar, @NonNull TextView rateOrderSheetTitle, @NonNull AppCompatRatingBar rateOrderSheetRatingBar, @NonNull TextInputLayout rateOrderSheetNotesInputLayout, @NonNull TextInputEditText rateOrderSheetNotesInput, @NonNull MaterialButton rateOrderSheetSubmitRate) {
    this.rootView = rootView;
    this.rateOrderSheetToolbar = rateOrderSheetToolbar;
    this.rateOrderSheetTitle = rateOrderSheetTitle;
    this.rateOrderSheetRatingBar = rateOrderSheetRatingBar;
    this.rateOrderSheetNotesInputLayout = rateOrderSheetNotesInputLayout;
    this.rateOrderSheetNotesInput = rateOrderSheetNotesInput;
    this.rateOrderSheetSubmitRate = rateOrderSheetSubmitRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so only layout params come from parent; addView below attaches and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rate_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup shared by every field in bind: T is inferred from the variable the result is assigned
   * to, and findViewById searches the root itself and its descendants. A missing id throws a
   * NullPointerException naming the resource; a view of the wrong class is only caught in bind,
   * where the returned value is assigned, as a ClassCastException.
   */
  @NonNull
  private static <T extends View> T required(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static BottomSheetRateOrderBinding bind(@NonNull View rootView) {
    // Order matters for error reports: the first id missing in this sequence is the one named in
    // the exception.
    MaterialToolbar rateOrderSheetToolbar = required(rootView, R.id.rate_order_sheet_toolbar);
    TextView rateOrderSheetTitle = required(rootView, R.id.rate_order_sheet_title);
    AppCompatRatingBar rateOrderSheetRatingBar = required(rootView, R.id.rate_order_sheet_rating_bar);
    TextInputLayout rateOrderSheetNotesInputLayout = required(rootView, R.id.rate_order_sheet_notes_input_layout);
    TextInputEditText rateOrderSheetNotesInput = required(rootView, R.id.rate_order_sheet_notes_input);
    MaterialButton rateOrderSheetSubmitRate = required(rootView, R.id.rate_order_sheet_submit_rate);
    // ClassCastException here if the root is not a LinearLayout.
    return new BottomSheetRateOrderBinding((LinearLayout) rootView, rateOrderSheetToolbar, rateOrderSheetTitle, rateOrderSheetRatingBar, rateOrderSheetNotesInputLayout, rateOrderSheetNotesInput, rateOrderSheetSubmitRate);
  }
}
