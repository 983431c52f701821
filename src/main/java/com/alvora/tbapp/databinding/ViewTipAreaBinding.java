/*
 * Binds layout view_tip_area, a ConstraintLayout with an action text, an error text, a text input,
 * a progress bar and a chip group for tip options. inflate builds the view detached and optionally
 * attaches it. Then bind finds the five children by ID, failing on the first missing one, and
 * builds the binding through its public constructor.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.chip.ChipGroup;

/** View binding of layout view_tip_area. */
public final class ViewTipAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipAreaAction;

  @NonNull
  public final TextView tipAreaError;

  @NonNull
  public final EditText tipAreaInput;

  @NonNull
  public final ProgressBar tipAreaLoader;

  /**
   * A Material ChipGroup whose chips are not bound one by one, so they are reached only through
   * the group.
   */
  @NonNull
  public final ChipGroup tipOptionsGroup;

  /**
   * Public, so a binding can also be built from existing views without bind's checks, though every
   * argument is still declared non-null.
   */
  public ViewTipAreaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tipAreaAction, @NonNull TextView tipAreaError, @NonNull EditText tipAreaInput, @NonNull ProgressBar tipAreaLoader, @NonNull ChipGroup tipOptionsGroup) {
    this.rootView = rootView;
    this.tipAreaAction = tipAreaAction;
    this.tipAreaError = tipAreaError;
    this.tipAreaInput = tipAreaInput;
    this.tipAreaLoader = tipAreaLoader;
    this.tipOptionsGroup = tipOptionsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is done below, so the view is added
    // at most once.
    View root = inflater.inflate(R.layout.view_tip_area, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipAreaBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants. The five lookups run in field order, and
    // the first missing one throws.
    TextView tipAreaAction = rootView.findViewById(R.id.tip_area_action);
    if (tipAreaAction == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_area_action));
    }
    TextView tipAreaError = rootView.findViewById(R.id.tip_area_error);
    if (tipAreaError == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_area_error));
    }
    // Typed as EditText, so a subclass of EditText in the layout is also accepted.
    EditText tipAreaInput = rootView.findViewById(R.id.tip_area_input);
    if (tipAreaInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_area_input));
    }
    ProgressBar tipAreaLoader = rootView.findViewById(R.id.tip_area_loader);
    if (tipAreaLoader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_area_loader));
    }
    ChipGroup tipOptionsGroup = rootView.findViewById(R.id.tip_options_group);
    if (tipOptionsGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_options_group));
    }
    // Casting the root to ConstraintLayout throws ClassCastException if the layout root is another
    // type.
    return new ViewTipAreaBinding((ConstraintLayout) rootView, tipAreaAction, tipAreaError, tipAreaInput, tipAreaLoader, tipOptionsGroup);
  }
}
