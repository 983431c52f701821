/*
 * Creates and holds fragment_three_ds_flow_bottom_sheet, a FrameLayout root around one
 * ComposeView. Both inflate overloads go through bind, which finds the ComposeView by id and
 * throws a NullPointerException with the id's resource name if it is missing. Once built, the
 * binding's two references are final.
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
import androidx.compose.ui.platform.ComposeView;

/** View binding of layout fragment_three_ds_flow_bottom_sheet. */
public final class FragmentThreeDsFlowBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView threeDsBsComposeView;

  private FragmentThreeDsFlowBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull ComposeView threeDsBsComposeView) {
    this.rootView = rootView;
    this.threeDsBsComposeView = threeDsBsComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeDsFlowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until it is
    // added to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeDsFlowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_three_ds_flow_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeDsFlowBottomSheetBinding bind(@NonNull View rootView) {
    // Uses the root's own findViewById, which checks the root itself as well as its descendants
    // for this id.
    ComposeView threeDsBsComposeView = rootView.findViewById(R.id.three_ds_bs_compose_view);
    if (threeDsBsComposeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.three_ds_bs_compose_view));
    }
    return new FragmentThreeDsFlowBottomSheetBinding((FrameLayout) rootView, threeDsBsComposeView);
  }
}
