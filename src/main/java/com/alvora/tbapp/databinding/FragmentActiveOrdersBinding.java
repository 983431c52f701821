/*
 * Binds fragment_active_orders, a FrameLayout root with one required RecyclerView. Both inflate
 * overloads end in bind. bind resolves the RecyclerView by id and throws NullPointerException
 * naming that id when it is missing, so the field is never null once the binding is constructed.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout fragment_active_orders. */
public final class FragmentActiveOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView activeOrdersFragmentActiveOrdersRecycler;

  /**
   * Private, so only bind creates instances, after the lookup has succeeded.
   */
  private FragmentActiveOrdersBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView activeOrdersFragmentActiveOrdersRecycler) {
    this.rootView = rootView;
    this.activeOrdersFragmentActiveOrdersRecycler = activeOrdersFragmentActiveOrdersRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater uses parent only for layout params.
    // parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_active_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveOrdersBinding bind(@NonNull View rootView) {
    // Unlike findChildViewById, findViewById can also match the root itself.
    RecyclerView activeOrdersFragmentActiveOrdersRecycler = rootView.findViewById(R.id.active_orders_fragment_active_orders_recycler);
    if (activeOrdersFragmentActiveOrdersRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.active_orders_fragment_active_orders_recycler));
    }
    // The cast fails with ClassCastException if the inflated root is not a FrameLayout.
    return new FragmentActiveOrdersBinding((FrameLayout) rootView, activeOrdersFragmentActiveOrdersRecycler);
  }
}
