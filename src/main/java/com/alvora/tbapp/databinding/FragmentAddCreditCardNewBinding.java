/*
 * Binds the fragment_add_credit_card_new layout: a FrameLayout root with a Toolbar, a
 * CompactCreditCardInput, a TextView, a Button, a PrimaryProgressButton and a WebView. bind casts
 * the root once for the addCreditCardFragmentRoot field. It then finds the six child views by id
 * and throws on the first one missing, so every public field is non-null after construction. Both
 * inflate overloads only create the tree, attach it if asked, and delegate to bind.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.alvora.library.views.CompactCreditCardInput;
import com.alvora.tbapp.R;
import com.alvora.tbapp.views.PrimaryProgressButton;

/** View binding of layout fragment_add_credit_card_new. */
public final class FragmentAddCreditCardNewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the same object is also exposed publicly as
   * addCreditCardFragmentRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, since bind passes the one cast root for both fields; it is not a
   * separate child view.
   */
  @NonNull
  public final FrameLayout addCreditCardFragmentRoot;

  @NonNull
  public final Toolbar addCreditCardFragmentToolbar;

  @NonNull
  public final CompactCreditCardInput addCreditCardFragmentCardInput;

  @NonNull
  public final TextView addCreditCardFragmentErrorText;

  @NonNull
  public final Button addCreditCardFragmentScanCardButton;

  @NonNull
  public final PrimaryProgressButton addCreditCardFragmentAddCardButton;

  @NonNull
  public final WebView addCreditCardFragmentWebView;

  /**
   * Private and reached only from bind, which passes the root twice, once for each of the first
   * two parameters.
   */
  private FragmentAddCreditCardNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout addCreditCardFragmentRoot, @NonNull Toolbar addCreditCardFragmentToolbar, @NonNull CompactCreditCardInput addCreditCardFragmentCardInput, @NonNull TextView addCreditCardFragmentErrorText, @NonNull Button addCreditCardFragmentScanCardButton, @NonNull PrimaryProgressButton addCreditCardFragmentAddCardButton, @NonNull WebView addCreditCardFragmentWebView) {
    this.rootView = rootView;
    this.addCreditCardFragmentRoot = addCreditCardFragmentRoot;
    this.addCreditCardFragmentToolbar = addCreditCardFragmentToolbar;
    this.addCreditCardFragmentCardInput = addCreditCardFragmentCardInput;
    this.addCreditCardFragmentErrorText = addCreditCardFragmentErrorText;
    this.addCreditCardFragmentScanCardButton = addCreditCardFragmentScanCardButton;
    this.addCreditCardFragmentAddCardButton = addCreditCardFragmentAddCardButton;
    this.addCreditCardFragmentWebView = addCreditCardFragmentWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation with no parent.
   */
  @NonNull
  public static FragmentAddCreditCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCreditCardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to derive layout params. Attaching is done by the addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_add_credit_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCreditCardNewBinding bind(@NonNull View rootView) {
    // The root needs no lookup or null check, but the cast fails with ClassCastException if the
    // layout root is not a FrameLayout.
    FrameLayout addCreditCardFragmentRoot = (FrameLayout) rootView;
    // Lookups run in field order, and the first missing id aborts bind with that id's resource
    // name in the message.
    Toolbar addCreditCardFragmentToolbar = rootView.findViewById(R.id.add_credit_card_fragment_toolbar);
    if (addCreditCardFragmentToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_credit_card_fragment_toolbar));
    }
    // findViewById's generic result is cast to CompactCreditCardInput at the assignment, so a view
    // of another class under this id throws ClassCastException.
    CompactCreditCardInput addCreditCardFragmentCardInput = rootView.findViewById(R.id.add_credit_card_fragment_card_input);
    if (addCreditCardFragmentCardInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_credit_card_fragment_card_input));
    }
    TextView addCreditCardFragmentErrorText = rootView.findViewById(R.id.add_credit_card_fragment_error_text);
    if (addCreditCardFragmentErrorText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_credit_card_fragment_error_text));
    }
    Button addCreditCardFragmentScanCardButton = rootView.findViewById(R.id.add_credit_card_fragment_scan_card_button);
    if (addCreditCardFragmentScanCardButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_credit_card_fragment_scan_card_button));
    }
    PrimaryProgressButton addCreditCardFragmentAddCardButton = rootView.findViewById(R.id.add_credit_card_fragment_add_card_button);
    if (addCreditCardFragmentAddCardButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_credit_card_fragment_add_card_button));
    }
    WebView addCreditCardFragmentWebView = rootView.findViewById(R.id.add_credit_card_fragment_web_view);
    if (addCreditCardFragmentWebView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_credit_card_fragment_web_view));
    }
    // This root cast repeats the one above and always succeeds once that one has.
    return new FragmentAddCreditCardNewBinding((FrameLayout) rootView, addCreditCardFragmentRoot, addCreditCardFragmentToolbar, addCreditCardFragmentCardInput, addCreditCardFragmentErrorText, addCreditCardFragmentScanCardButton, addCreditCardFragmentAddCardButton, addCreditCardFragmentWebView);
  }
}
