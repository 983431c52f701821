/*
 * Binds bottom_sheet_cancel_card: a ConstraintLayout root with an EditText, two MaterialButtons
 * and a PrimaryProgressButton, held in final fields. inflate builds the tree and delegates to
 * bind. bind finds each of the four children by id and throws on the first one missing before the
 * private constructor stores them, so all fields are non-null once an instance exists.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.alvora.tbapp.views.PrimaryProgressButton;

/** View binding of layout bottom_sheet_cancel_card. */
public final class BottomSheetCancelCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText cancelCardSheetCommentInput;

  @NonNull
  public final MaterialButton cancelCardSheetDeclineButton;

  @NonNull
  public final MaterialButton cancelCardSheetSubmitButton;

  /**
   * Typed as PrimaryProgressButton from the project's views package; bind assigns the findViewById
   * result to this type, so a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final PrimaryProgressButton cancelMoneyCard;

  /**
   * Private; bind is its only caller.
   */
  private BottomSheetCancelCardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText cancelCardSheetCommentInput, @NonNull MaterialButton cancelCardSheetDeclineButton, @NonNull MaterialButton cancelCardSheetSubmitButton, @NonNull PrimaryProgressButton cancelMoneyCard) {
    this.rootView = rootView;
    this.cancelCardSheetCommentInput = cancelCardSheetCommentInput;
    this.cancelCardSheetDeclineButton = cancelCardSheetDeclineButton;
    this.cancelCardSheetSubmitButton = cancelCardSheetSubmitButton;
    this.cancelMoneyCard = cancelMoneyCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCancelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCancelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the inflater only borrows parent's layout params; addView below
    // attaches when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCancelCardBinding bind(@NonNull View rootView) {
    // The lookups run in this order and stop at the first missing id, whose resource name goes
    // into the NullPointerException message.
    EditText cancelCardSheetCommentInput = rootView.findViewById(R.id.cancel_card_sheet_comment_input);
    if (cancelCardSheetCommentInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_card_sheet_comment_input));
    }
    MaterialButton cancelCardSheetDeclineButton = rootView.findViewById(R.id.cancel_card_sheet_decline_button);
    if (cancelCardSheetDeclineButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_card_sheet_decline_button));
    }
    MaterialButton cancelCardSheetSubmitButton = rootView.findViewById(R.id.cancel_card_sheet_submit_button);
    if (cancelCardSheetSubmitButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_card_sheet_submit_button));
    }
    PrimaryProgressButton cancelMoneyCard = rootView.findViewById(R.id.cancel_money_card);
    if (cancelMoneyCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_money_card));
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new BottomSheetCancelCardBinding((ConstraintLayout) rootView, cancelCardSheetCommentInput, cancelCardSheetDeclineButton, cancelCardSheetSubmitButton, cancelMoneyCard);
  }
}
