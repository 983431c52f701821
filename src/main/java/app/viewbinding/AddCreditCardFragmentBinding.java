/*
 * Bundles seven views behind final public fields, with a PrimaryProgressButton as the root. The
 * other fields hold a CompactCreditCardInput, a text view, a ConstraintLayout, a button, a Toolbar
 * and a WebView.
 */
package app.viewbinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvora.library.views.CompactCreditCardInput;
import com.alvora.tbapp.views.PrimaryProgressButton;

import androidx.viewbinding.ViewBinding;

public final class AddCreditCardFragmentBinding implements ViewBinding {
  @NonNull
  public final PrimaryProgressButton rootView;

  @NonNull
  public final CompactCreditCardInput addCardButton;

  @NonNull
  public final AppCompatTextView cardInput;

  @NonNull
  public final ConstraintLayout errorText;

  @NonNull
  public final AppCompatButton pciImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView scanCardButton;

  public AddCreditCardFragmentBinding(@NonNull PrimaryProgressButton rootView,
      @NonNull CompactCreditCardInput addCardButton, @NonNull AppCompatTextView cardInput,
      @NonNull ConstraintLayout errorText, @NonNull AppCompatButton pciImage,
      @NonNull Toolbar toolbar, @NonNull WebView scanCardButton) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.cardInput = cardInput;
    this.errorText = errorText;
    this.pciImage = pciImage;
    this.toolbar = toolbar;
    this.scanCardButton = scanCardButton;
  }

  @Override
  @NonNull
  public PrimaryProgressButton getRoot() {
    // The covariant return lets callers holding this class get a PrimaryProgressButton without a
    // cast, while ViewBinding callers see a plain View.
    return rootView;
  }
}
