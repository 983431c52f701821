/*
 * Binds layout view_address_area, a ConstraintLayout holding an address form: title, address and
 * details texts, a change action held as a TextView, a map view, and inputs for apartment, floor,
 * entrance, comments and phone. The inflate overloads build the root and pass it to bind, which
 * looks up all fourteen child views by ID in a fixed order and throws on the first one missing.
 * Only the phone input comes without a TextInputLayout field.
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
import com.alvora.tbapp.ui.MapWithPlaceholderView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout view_address_area. */
public final class ViewAddressAreaBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, while the child views are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Title, address, change action and details are plain TextViews, and the binding sets none of
   * their text.
   */
  @NonNull
  public final TextView viewAddressAreaTitle;

  @NonNull
  public final TextView viewAddressAreaAddress;

  /**
   * Held as a TextView, not a button, and the binding sets no click listener on it.
   */
  @NonNull
  public final TextView viewAddressAreaChangeButton;

  @NonNull
  public final TextView viewAddressAreaDetails;

  /**
   * bind assigns whatever view has this ID to this type, so a view of another class throws
   * ClassCastException there.
   */
  @NonNull
  public final MapWithPlaceholderView viewAddressAreaMap;

  /**
   * Each input is bound as a TextInputLayout and a TextInputEditText with separate IDs, and bind
   * needs both to be present.
   */
  @NonNull
  public final TextInputLayout viewAddressAreaApartmentInputLayout;

  @NonNull
  public final TextInputEditText viewAddressAreaApartmentInput;

  @NonNull
  public final TextInputLayout viewAddressAreaFloorInputLayout;

  @NonNull
  public final TextInputEditText viewAddressAreaFloorInput;

  @NonNull
  public final TextInputLayout viewAddressAreaEntranceInputLayout;

  @NonNull
  public final TextInputEditText viewAddressAreaEntranceInput;

  @NonNull
  public final TextInputLayout viewAddressAreaCommentsInputLayout;

  @NonNull
  public final TextInputEditText viewAddressAreaCommentsInput;

  /**
   * Unlike the other four inputs, the phone input has no matching TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText viewAddressAreaPhoneInput;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewAddressAreaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viewAddressAreaTitle, @NonNull TextView viewAddressAreaAddress, @NonNull TextView viewAddressAreaChangeButton, @NonNull TextView viewAddressAreaDetails, @NonNull MapWithPlaceholderView viewAddressAreaMap, @NonNull TextInputLayout viewAddressAreaApartmentInputLayout, @NonNull TextInputEditText viewAddressAreaApartmentInput, @NonNull TextInputLayout viewAddressAreaFloorInputLayout, @NonNull TextInputEditText viewAddressAreaFloorInput, @NonNull TextInputLayout viewAddressAreaEntranceInputLayout, @NonNull TextInputEditText viewAddressAreaEntranceInput, @NonNull TextInputLayout viewAddressAreaCommentsInputLayout, @NonNull TextInputEditText viewAddressAreaCommentsInput, @NonNull TextInputEditText viewAddressAreaPhoneInput) {
    this.rootView = rootView;
    this.viewAddressAreaTitle = viewAddressAreaTitle;
    this.viewAddressAreaAddress = viewAddressAreaAddress;
    this.viewAddressAreaChangeButton = viewAddressAreaChangeButton;
    this.viewAddressAreaDetails = viewAddressAreaDetails;
    // The constructor only stores references and checks nothing, relying on bind for the null
    // checks.
    this.viewAddressAreaMap = viewAddressAreaMap;
    this.viewAddressAreaApartmentInputLayout = viewAddressAreaApartmentInputLayout;
    this.viewAddressAreaApartmentInput = viewAddressAreaApartmentInput;
    this.viewAddressAreaFloorInputLayout = viewAddressAreaFloorInputLayout;
    this.viewAddressAreaFloorInput = viewAddressAreaFloorInput;
    this.viewAddressAreaEntranceInputLayout = viewAddressAreaEntranceInputLayout;
    this.viewAddressAreaEntranceInput = viewAddressAreaEntranceInput;
    this.viewAddressAreaCommentsInputLayout = viewAddressAreaCommentsInputLayout;
    this.viewAddressAreaCommentsInput = viewAddressAreaCommentsInput;
    this.viewAddressAreaPhoneInput = viewAddressAreaPhoneInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ViewAddressAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root parent's layout parameters
    // while adding it is left to the next step, so it is added at most once.
    View root = inflater.inflate(R.layout.view_address_area, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressAreaBinding bind(@NonNull View rootView) {
    // View.findViewById also matches rootView itself and searches all descendants, unlike the
    // ViewBindings lookup in SubscriptionBinding, which skips the root.
    TextView viewAddressAreaTitle = rootView.findViewById(R.id.view_address_area_title);
    if (viewAddressAreaTitle == null) {
      // getResourceName puts the full resource name in the message, such as one ending in
      // id/view_address_area_title, so the missing view can be named.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_title));
    }
    TextView viewAddressAreaAddress = rootView.findViewById(R.id.view_address_area_address);
    if (viewAddressAreaAddress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_address));
    }
    // The change action is looked up as a TextView, so a Button there would also pass, since
    // Button extends TextView.
    TextView viewAddressAreaChangeButton = rootView.findViewById(R.id.view_address_area_change_button);
    if (viewAddressAreaChangeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_change_button));
    }
    TextView viewAddressAreaDetails = rootView.findViewById(R.id.view_address_area_details);
    if (viewAddressAreaDetails == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_details));
    }
    MapWithPlaceholderView viewAddressAreaMap = rootView.findViewById(R.id.view_address_area_map);
    if (viewAddressAreaMap == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_map));
    }
    // Each input layout is looked up just before its edit text, and the order only decides which
    // missing view is reported first.
    TextInputLayout viewAddressAreaApartmentInputLayout = rootView.findViewById(R.id.view_address_area_apartment_input_layout);
    if (viewAddressAreaApartmentInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_apartment_input_layout));
    }
    TextInputEditText viewAddressAreaApartmentInput = rootView.findViewById(R.id.view_address_area_apartment_input);
    if (viewAddressAreaApartmentInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_apartment_input));
    }
    TextInputLayout viewAddressAreaFloorInputLayout = rootView.findViewById(R.id.view_address_area_floor_input_layout);
    if (viewAddressAreaFloorInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_floor_input_layout));
    }
    TextInputEditText viewAddressAreaFloorInput = rootView.findViewById(R.id.view_address_area_floor_input);
    if (viewAddressAreaFloorInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_floor_input));
    }
    // Entrance and comments repeat the layout-then-edit-text pattern, so removing either ID from
    // the layout makes bind throw here or below.
    TextInputLayout viewAddressAreaEntranceInputLayout = rootView.findViewById(R.id.view_address_area_entrance_input_layout);
    if (viewAddressAreaEntranceInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_entrance_input_layout));
    }
    TextInputEditText viewAddressAreaEntranceInput = rootView.findViewById(R.id.view_address_area_entrance_input);
    if (viewAddressAreaEntranceInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_entrance_input));
    }
    TextInputLayout viewAddressAreaCommentsInputLayout = rootView.findViewById(R.id.view_address_area_comments_input_layout);
    if (viewAddressAreaCommentsInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_comments_input_layout));
    }
    TextInputEditText viewAddressAreaCommentsInput = rootView.findViewById(R.id.view_address_area_comments_input);
    if (viewAddressAreaCommentsInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_comments_input));
    }
    // Last lookup; passing this check means all fourteen views were found.
    TextInputEditText viewAddressAreaPhoneInput = rootView.findViewById(R.id.view_address_area_phone_input);
    if (viewAddressAreaPhoneInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_address_area_phone_input));
    }
    // The root must be a ConstraintLayout. Any other root throws ClassCastException here, after
    // all lookups passed.
    return new ViewAddressAreaBinding((ConstraintLayout) rootView, viewAddressAreaTitle, viewAddressAreaAddress, viewAddressAreaChangeButton, viewAddressAreaDetails, viewAddressAreaMap, viewAddressAreaApartmentInputLayout, viewAddressAreaApartmentInput, viewAddressAreaFloorInputLayout, viewAddressAreaFloorInput, viewAddressAreaEntranceInputLayout, viewAddressAreaEntranceInput, viewAddressAreaCommentsInputLayout, viewAddressAreaCommentsInput, viewAddressAreaPhoneInput);
  }
}
