/*
 * Binds bottom_sheet_order_address: a LinearLayout root holding one TextView, three
 * TextInputLayouts, four TextInputEditTexts and a MaterialButton, nine children in all. Its only
 * inflate takes a parent and an attach flag; it builds the tree and passes the root to bind. bind
 * finds every child by id, throws on the first missing one, and then hands all nine to the private
 * constructor, so each field is non-null.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout bottom_sheet_order_address. */
public final class BottomSheetOrderAddressBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final TextInputLayout apartmentInputLayout;

  @NonNull
  public final TextInputEditText apartmentInput;

  @NonNull
  public final TextInputLayout entranceInputLayout;

  @NonNull
  public final TextInputEditText entranceInput;

  @NonNull
  public final TextInputLayout floorInputLayout;

  @NonNull
  public final TextInputEditText floorInput;

  /**
   * The only text input in this binding that has no TextInputLayout field of its own.
   */
  @NonNull
  public final TextInputEditText commentsInput;

  @NonNull
  public final MaterialButton updateButton;

  /**
   * Private so that only bind constructs it, with views already checked; several parameters share
   * a type, so the order bind passes them in must match this list.
   */
  private BottomSheetOrderAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressInfo, @NonNull TextInputLayout apartmentInputLayout, @NonNull TextInputEditText apartmentInput, @NonNull TextInputLayout entranceInputLayout, @NonNull TextInputEditText entranceInput, @NonNull TextInputLayout floorInputLayout, @NonNull TextInputEditText floorInput, @NonNull TextInputEditText commentsInput, @NonNull MaterialButton updateButton) {
    this.rootView = rootView;
    this.addressInfo = addressInfo;
    this.apartmentInputLayout = apartmentInputLayout;
    this.apartmentInput = apartmentInput;
    this.entranceInputLayout = entranceInputLayout;
    this.entranceInput = entranceInput;
    this.floorInputLayout = floorInputLayout;
    this.floorInput = floorInput;
    this.commentsInput = commentsInput;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers without a parent pass null and false
   * themselves.
   */
  @NonNull
  public static BottomSheetOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater only takes layout params from a non-null parent; addView
    // below does the attaching and throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderAddressBinding bind(@NonNull View rootView) {
    // Nine lookups follow in order; findViewById also checks the root itself, and the first absent
    // id throws with its resource name.
    TextView addressInfo = rootView.findViewById(R.id.address_info);
    if (addressInfo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.address_info));
    }
    TextInputLayout apartmentInputLayout = rootView.findViewById(R.id.apartment_input_layout);
    if (apartmentInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apartment_input_layout));
    }
    TextInputEditText apartmentInput = rootView.findViewById(R.id.apartment_input);
    if (apartmentInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apartment_input));
    }
    TextInputLayout entranceInputLayout = rootView.findViewById(R.id.entrance_input_layout);
    if (entranceInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.entrance_input_layout));
    }
    TextInputEditText entranceInput = rootView.findViewById(R.id.entrance_input);
    if (entranceInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.entrance_input));
    }
    TextInputLayout floorInputLayout = rootView.findViewById(R.id.floor_input_layout);
    if (floorInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.floor_input_layout));
    }
    TextInputEditText floorInput = rootView.findViewById(R.id.floor_input);
    if (floorInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.floor_input));
    }
    TextInputEditText commentsInput = rootView.findViewById(R.id.comments_input);
    if (commentsInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comments_input));
    }
    MaterialButton updateButton = rootView.findViewById(R.id.update_button);
    if (updateButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.update_button));
    }
    // Because TextInputLayout and TextInputEditText arguments repeat, a swapped pair would still
    // compile, so this order must follow the constructor's parameters; a root that is not a
    // LinearLayout throws ClassCastException at the cast.
    return new BottomSheetOrderAddressBinding((LinearLayout) rootView, addressInfo, apartmentInputLayout, apartmentInput, entranceInputLayout, entranceInput, floorInputLayout, floorInput, commentsInput, updateButton);
  }
}
