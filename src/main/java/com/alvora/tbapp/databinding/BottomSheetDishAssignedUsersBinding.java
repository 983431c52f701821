/*
 * Binds bottom_sheet_dish_assigned_users, a FrameLayout root with a single RecyclerView, so
 * callers get the list without looking it up. inflate builds the tree and passes it to bind, which
 * checks that the child exists before the private constructor stores it.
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
 * View binding for R.layout.bottom_sheet_dish_assigned_users.
 */
public final class BottomSheetDishAssignedUsersBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView assignedUsersBottomSheetUsersList;

  private BottomSheetDishAssignedUsersBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView assignedUsersBottomSheetUsersList) {
    this.rootView = rootView;
    this.assignedUsersBottomSheetUsersList = assignedUsersBottomSheetUsersList;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDishAssignedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDishAssignedUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_dish_assigned_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDishAssignedUsersBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root but not the root itself; if the id is absent, the
    // NullPointerException names it.
    androidx.recyclerview.widget.RecyclerView assignedUsersBottomSheetUsersList = ViewBindings.findChildViewById(rootView, R.id.assigned_users_bottom_sheet_users_list);
    if (assignedUsersBottomSheetUsersList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.assigned_users_bottom_sheet_users_list));
    }
    // Fails with ClassCastException unless the root is a FrameLayout.
    return new BottomSheetDishAssignedUsersBinding((android.widget.FrameLayout) rootView, assignedUsersBottomSheetUsersList);
  }
}
