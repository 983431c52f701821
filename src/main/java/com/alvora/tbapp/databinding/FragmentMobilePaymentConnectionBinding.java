/*
 * Binds the fragment_mobile_payment_connection layout, a ConstraintLayout root holding ten
 * required children: a logo, three text views, two progress bars, two plain views and two buttons.
 * inflate builds the view tree and hands it to bind, which looks up each child by ID in field
 * order, throws on the first one absent, and only then casts the root and builds the binding.
 * Every field is final and set once in the private constructor, so a binding always mirrors the
 * tree it was made from.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_mobile_payment_connection. */
public final class FragmentMobilePaymentConnectionBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; kept private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mobilePaymentConnectionFragmentRestaurantLogo;

  @NonNull
  public final TextView mobilePaymentConnectionFragmentRestaurantName;

  @NonNull
  public final TextView mobilePaymentConnectionFragmentPaymentSourceTitle;

  @NonNull
  public final TextView mobilePaymentConnectionFragmentStatusText;

  /**
   * One of two ProgressBar fields; the other is mobilePaymentConnectionFragmentRetryProgress,
   * bound to a separate ID.
   */
  @NonNull
  public final ProgressBar mobilePaymentConnectionFragmentProgressBar;

  /**
   * This and the retry pulse field are typed as plain View, so any view class in the layout
   * matches without a cast; only View methods are available on them.
   */
  @NonNull
  public final View mobilePaymentConnectionFragmentWaves;

  @NonNull
  public final View mobilePaymentConnectionFragmentRetryPulse;

  /**
   * One of two MaterialButton fields, alongside the back-to-list button, each bound to its own ID.
   */
  @NonNull
  public final MaterialButton mobilePaymentConnectionFragmentRetryButton;

  @NonNull
  public final ProgressBar mobilePaymentConnectionFragmentRetryProgress;

  @NonNull
  public final MaterialButton mobilePaymentConnectionFragmentBackToListButton;

  /**
   * Private, so instances come only from bind, after each of the ten views has passed its null
   * check; arguments are stored as given, in the same order as the fields.
   */
  private FragmentMobilePaymentConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mobilePaymentConnectionFragmentRestaurantLogo, @NonNull TextView mobilePaymentConnectionFragmentRestaurantName, @NonNull TextView mobilePaymentConnectionFragmentPaymentSourceTitle, @NonNull TextView mobilePaymentConnectionFragmentStatusText, @NonNull ProgressBar mobilePaymentConnectionFragmentProgressBar, @NonNull View mobilePaymentConnectionFragmentWaves, @NonNull View mobilePaymentConnectionFragmentRetryPulse, @NonNull MaterialButton mobilePaymentConnectionFragmentRetryButton, @NonNull ProgressBar mobilePaymentConnectionFragmentRetryProgress, @NonNull MaterialButton mobilePaymentConnectionFragmentBackToListButton) {
    this.rootView = rootView;
    this.mobilePaymentConnectionFragmentRestaurantLogo = mobilePaymentConnectionFragmentRestaurantLogo;
    this.mobilePaymentConnectionFragmentRestaurantName = mobilePaymentConnectionFragmentRestaurantName;
    this.mobilePaymentConnectionFragmentPaymentSourceTitle = mobilePaymentConnectionFragmentPaymentSourceTitle;
    this.mobilePaymentConnectionFragmentStatusText = mobilePaymentConnectionFragmentStatusText;
    this.mobilePaymentConnectionFragmentProgressBar = mobilePaymentConnectionFragmentProgressBar;
    this.mobilePaymentConnectionFragmentWaves = mobilePaymentConnectionFragmentWaves;
    this.mobilePaymentConnectionFragmentRetryPulse = mobilePaymentConnectionFragmentRetryPulse;
    this.mobilePaymentConnectionFragmentRetryButton = mobilePaymentConnectionFragmentRetryButton;
    this.mobilePaymentConnectionFragmentRetryProgress = mobilePaymentConnectionFragmentRetryProgress;
    this.mobilePaymentConnectionFragmentBackToListButton = mobilePaymentConnectionFragmentBackToListButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilePaymentConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilePaymentConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params fitting it while false leaves the root
    // unattached; the explicit addView then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mobile_payment_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilePaymentConnectionBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and all its descendants and returns the first match, cast by
    // generics to the declared type; a view of another class under this ID would fail with
    // ClassCastException.
    ImageView mobilePaymentConnectionFragmentRestaurantLogo = rootView.findViewById(R.id.mobile_payment_connection_fragment_restaurant_logo);
    if (mobilePaymentConnectionFragmentRestaurantLogo == null) {
      // getResourceName makes the message readable, a package-qualified name ending in
      // id/mobile_payment_connection_fragment_restaurant_logo rather than a bare integer.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_restaurant_logo));
    }
    TextView mobilePaymentConnectionFragmentRestaurantName = rootView.findViewById(R.id.mobile_payment_connection_fragment_restaurant_name);
    if (mobilePaymentConnectionFragmentRestaurantName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_restaurant_name));
    }
    TextView mobilePaymentConnectionFragmentPaymentSourceTitle = rootView.findViewById(R.id.mobile_payment_connection_fragment_payment_source_title);
    if (mobilePaymentConnectionFragmentPaymentSourceTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_payment_source_title));
    }
    TextView mobilePaymentConnectionFragmentStatusText = rootView.findViewById(R.id.mobile_payment_connection_fragment_status_text);
    if (mobilePaymentConnectionFragmentStatusText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_status_text));
    }
    // Checks run in field order and stop at the first failure: if both this progress bar and the
    // retry button are absent, only this ID is reported.
    ProgressBar mobilePaymentConnectionFragmentProgressBar = rootView.findViewById(R.id.mobile_payment_connection_fragment_progress_bar);
    if (mobilePaymentConnectionFragmentProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_progress_bar));
    }
    // Looked up as plain View, so the declared-type cast cannot fail for this ID.
    View mobilePaymentConnectionFragmentWaves = rootView.findViewById(R.id.mobile_payment_connection_fragment_waves);
    if (mobilePaymentConnectionFragmentWaves == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_waves));
    }
    View mobilePaymentConnectionFragmentRetryPulse = rootView.findViewById(R.id.mobile_payment_connection_fragment_retry_pulse);
    if (mobilePaymentConnectionFragmentRetryPulse == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_retry_pulse));
    }
    MaterialButton mobilePaymentConnectionFragmentRetryButton = rootView.findViewById(R.id.mobile_payment_connection_fragment_retry_button);
    if (mobilePaymentConnectionFragmentRetryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_retry_button));
    }
    // Second ProgressBar lookup, kept apart from the main progress bar above by its own ID.
    ProgressBar mobilePaymentConnectionFragmentRetryProgress = rootView.findViewById(R.id.mobile_payment_connection_fragment_retry_progress);
    if (mobilePaymentConnectionFragmentRetryProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_retry_progress));
    }
    // Last lookup; reaching the constructor below means all ten children were found.
    MaterialButton mobilePaymentConnectionFragmentBackToListButton = rootView.findViewById(R.id.mobile_payment_connection_fragment_back_to_list_button);
    if (mobilePaymentConnectionFragmentBackToListButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_connection_fragment_back_to_list_button));
    }
    // Casting the root comes after all child lookups, so a root that is not a ConstraintLayout
    // throws ClassCastException only once every child has been found.
    return new FragmentMobilePaymentConnectionBinding((ConstraintLayout) rootView, mobilePaymentConnectionFragmentRestaurantLogo, mobilePaymentConnectionFragmentRestaurantName, mobilePaymentConnectionFragmentPaymentSourceTitle, mobilePaymentConnectionFragmentStatusText, mobilePaymentConnectionFragmentProgressBar, mobilePaymentConnectionFragmentWaves, mobilePaymentConnectionFragmentRetryPulse, mobilePaymentConnectionFragmentRetryButton, mobilePaymentConnectionFragmentRetryProgress, mobilePaymentConnectionFragmentBackToListButton);
  }
}
