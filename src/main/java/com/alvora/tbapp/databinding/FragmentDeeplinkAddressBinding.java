/*
 * Binds an already inflated fragment_deeplink_address view: a LinearLayout root with a toolbar, an
 * address autocomplete area, an address list and a submit button. bind looks up each one in turn
 * and builds the binding only when all four are found; otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.alvora.tbapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.alvora.tbapp.R;
import com.alvora.tbapp.features.location.views.AutoCompleteAddressArea;

/**
 * Binding of {@code fragment_deeplink_address}.
 */
public final class FragmentDeeplinkAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar addressFragmentToolbar;

  @NonNull
  public final AutoCompleteAddressArea addressDeeplinkFragmentAutocomplete;

  @NonNull
  public final RecyclerView addressDeeplinkFragmentAddressList;

  @NonNull
  public final Button addressDeeplinkFragmentSubmitButton;

  private FragmentDeeplinkAddressBinding(@NonNull LinearLayout rootView, @NonNull Toolbar addressFragmentToolbar,
      @NonNull AutoCompleteAddressArea addressDeeplinkFragmentAutocomplete,
      @NonNull RecyclerView addressDeeplinkFragmentAddressList,
      @NonNull Button addressDeeplinkFragmentSubmitButton) {
    this.rootView = rootView;
    this.addressFragmentToolbar = addressFragmentToolbar;
    this.addressDeeplinkFragmentAutocomplete = addressDeeplinkFragmentAutocomplete;
    this.addressDeeplinkFragmentAddressList = addressDeeplinkFragmentAddressList;
    this.addressDeeplinkFragmentSubmitButton = addressDeeplinkFragmentSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeeplinkAddressBinding bind(@NonNull View rootView) {
    // id holds the id of the most recent lookup, so when a nested check fails, the shared throw at
    // the end reports exactly that id. For example, if the toolbar and autocomplete are found but
    // the address list is not, id there is address_deeplink_fragment_address_list.
    int id = R.id.address_fragment_toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.address_deeplink_fragment_autocomplete;
      AutoCompleteAddressArea autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (autocomplete != null) {
        id = R.id.address_deeplink_fragment_address_list;
        RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
        if (addressList != null) {
          id = R.id.address_deeplink_fragment_submit_button;
          Button submitButton = ViewBindings.findChildViewById(rootView, id);
          if (submitButton != null) {
            // The LinearLayout cast happens only after all four lookups succeed.
            return new FragmentDeeplinkAddressBinding((LinearLayout) rootView, toolbar, autocomplete,
                addressList, submitButton);
          }
        }
      }
    }
    // Reached only from a failed lookup, because every success path returns above.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
