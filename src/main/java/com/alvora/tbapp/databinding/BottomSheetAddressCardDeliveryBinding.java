/*
 * Binds the bottom_sheet_address_card_delivery layout: a ConstraintLayout root holding a toolbar,
 * a TextView, a RecyclerView and two MaterialButtons, each reached through a typed final field.
 * inflate creates the view tree and passes its root to bind. bind looks up each of the five
 * children by id, throws on the first one absent, and only then calls the private constructor, so
 * every field is set and non-null. The root is private and exposed only through getRoot.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of layout bottom_sheet_address_card_delivery. */
public final class BottomSheetAddressCardDeliveryBinding implements ViewBinding {
  /**
   * Kept private; callers get it from getRoot, typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar addressCardDeliverySheetToolbar;

  @NonNull
  public final TextView addressCardDeliverySheetDisclaimer;

  @NonNull
  public final RecyclerView addressCardDeliverySheetRcv;

  @NonNull
  public final MaterialButton addressCardDeliverySheetDeclineButton;

  @NonNull
  public final MaterialButton addressCardDeliverySheetSubmitButton;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private BottomSheetAddressCardDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar addressCardDeliverySheetToolbar, @NonNull TextView addressCardDeliverySheetDisclaimer, @NonNull RecyclerView addressCardDeliverySheetRcv, @NonNull MaterialButton addressCardDeliverySheetDeclineButton, @NonNull MaterialButton addressCardDeliverySheetSubmitButton) {
    this.rootView = rootView;
    this.addressCardDeliverySheetToolbar = addressCardDeliverySheetToolbar;
    this.addressCardDeliverySheetDisclaimer = addressCardDeliverySheetDisclaimer;
    this.addressCardDeliverySheetRcv = addressCardDeliverySheetRcv;
    this.addressCardDeliverySheetDeclineButton = addressCardDeliverySheetDeclineButton;
    this.addressCardDeliverySheetSubmitButton = addressCardDeliverySheetSubmitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddressCardDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddressCardDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, since attach is always false; addView below does
    // the attaching, so attachToParent set to true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_address_card_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddressCardDeliveryBinding bind(@NonNull View rootView) {
    // View.findViewById matches the root itself and then searches its descendants; the five
    // lookups run in this order, and the first missing id throws a NullPointerException naming
    // that resource.
    MaterialToolbar addressCardDeliverySheetToolbar = rootView.findViewById(R.id.address_card_delivery_sheet_toolbar);
    if (addressCardDeliverySheetToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.address_card_delivery_sheet_toolbar));
    }
    TextView addressCardDeliverySheetDisclaimer = rootView.findViewById(R.id.address_card_delivery_sheet_disclaimer);
    if (addressCardDeliverySheetDisclaimer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.address_card_delivery_sheet_disclaimer));
    }
    RecyclerView addressCardDeliverySheetRcv = rootView.findViewById(R.id.address_card_delivery_sheet_rcv);
    if (addressCardDeliverySheetRcv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.address_card_delivery_sheet_rcv));
    }
    MaterialButton addressCardDeliverySheetDeclineButton = rootView.findViewById(R.id.address_card_delivery_sheet_decline_button);
    if (addressCardDeliverySheetDeclineButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.address_card_delivery_sheet_decline_button));
    }
    MaterialButton addressCardDeliverySheetSubmitButton = rootView.findViewById(R.id.address_card_delivery_sheet_submit_button);
    if (addressCardDeliverySheetSubmitButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.address_card_delivery_sheet_submit_button));
    }
    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new BottomSheetAddressCardDeliveryBinding((ConstraintLayout) rootView, addressCardDeliverySheetToolbar, addressCardDeliverySheetDisclaimer, addressCardDeliverySheetRcv, addressCardDeliverySheetDeclineButton, addressCardDeliverySheetSubmitButton);
  }
}
