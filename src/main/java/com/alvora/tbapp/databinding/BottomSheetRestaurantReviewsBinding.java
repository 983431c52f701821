/*
 * Binds bottom_sheet_restaurant_reviews: a FrameLayout root holding a RecyclerView and a
 * ContentLoadingProgressBar, both stored in final fields. inflate builds the tree and passes its
 * root to bind. bind looks up the list first and the progress bar second, throwing on the first
 * that is absent, so the private constructor only receives non-null views.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvora.tbapp.R;

/**
 * View binding for R.layout.bottom_sheet_restaurant_reviews.
 */
public final class BottomSheetRestaurantReviewsBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView restaurantReviewsBottomSheetReviewsList;

  /**
   * A ContentLoadingProgressBar from androidx.core; the binding only holds the reference, and
   * showing or hiding it is left to callers.
   */
  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar restaurantReviewsBottomSheetProgress;

  private BottomSheetRestaurantReviewsBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView restaurantReviewsBottomSheetReviewsList, @NonNull androidx.core.widget.ContentLoadingProgressBar restaurantReviewsBottomSheetProgress) {
    this.rootView = rootView;
    this.restaurantReviewsBottomSheetReviewsList = restaurantReviewsBottomSheetReviewsList;
    this.restaurantReviewsBottomSheetProgress = restaurantReviewsBottomSheetProgress;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRestaurantReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRestaurantReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the inflater only takes parent's layout params; addView below
    // attaches and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_restaurant_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRestaurantReviewsBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants but never the root itself; a missing id
    // throws a NullPointerException naming the resource.
    androidx.recyclerview.widget.RecyclerView restaurantReviewsBottomSheetReviewsList = ViewBindings.findChildViewById(rootView, R.id.restaurant_reviews_bottom_sheet_reviews_list);
    if (restaurantReviewsBottomSheetReviewsList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restaurant_reviews_bottom_sheet_reviews_list));
    }
    androidx.core.widget.ContentLoadingProgressBar restaurantReviewsBottomSheetProgress = ViewBindings.findChildViewById(rootView, R.id.restaurant_reviews_bottom_sheet_progress);
    if (restaurantReviewsBottomSheetProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restaurant_reviews_bottom_sheet_progress));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new BottomSheetRestaurantReviewsBinding((android.widget.FrameLayout) rootView, restaurantReviewsBottomSheetReviewsList, restaurantReviewsBottomSheetProgress);
  }
}
