/*
 * Holds four views of view_order_barcode: the code text, the disclaimer text, the barcode image
 * and the print button. There is no stored root and no inflate or bind; the caller passes views
 * already found to the public constructor. getRoot takes the root as the code text's parent, so
 * that text must be a direct child of the layout's root.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_order_barcode: the views its holder looks up. The root is the layout that holds them.
 */
public final class OrderBarcodeViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView viewOrderBarcodeCodeText;

  @NonNull
  public final AppCompatTextView viewOrderBarcodeDisclaimerText;

  @NonNull
  public final AppCompatImageView viewOrderBarcodeImage;

  @NonNull
  public final AppCompatButton viewOrderBarcodePrintButton;

  public OrderBarcodeViewBinding(@NonNull AppCompatTextView viewOrderBarcodeCodeText,
      @NonNull AppCompatTextView viewOrderBarcodeDisclaimerText,
      @NonNull AppCompatImageView viewOrderBarcodeImage,
      @NonNull AppCompatButton viewOrderBarcodePrintButton) {
    this.viewOrderBarcodeCodeText = viewOrderBarcodeCodeText;
    this.viewOrderBarcodeDisclaimerText = viewOrderBarcodeDisclaimerText;
    this.viewOrderBarcodeImage = viewOrderBarcodeImage;
    this.viewOrderBarcodePrintButton = viewOrderBarcodePrintButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getParent is typed ViewParent, so the cast to View is needed; the parent is only present
    // while the text view is attached.
    return (View) viewOrderBarcodeCodeText.getParent();
  }
}
