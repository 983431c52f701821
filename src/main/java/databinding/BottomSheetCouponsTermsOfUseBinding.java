package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout bottom_sheet_coupons_terms_of_use: its close button and its text view. The root is the layout that
 * holds them.
 */
public final class BottomSheetCouponsTermsOfUseBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView bottomSheetCouponsTermsOfUseCloseButton;

  @NonNull
  public final AppCompatTextView bottomSheetCouponsTermsOfUseTextView;

  public BottomSheetCouponsTermsOfUseBinding(@NonNull AppCompatTextView bottomSheetCouponsTermsOfUseCloseButton,
      @NonNull AppCompatTextView bottomSheetCouponsTermsOfUseTextView) {
    this.bottomSheetCouponsTermsOfUseCloseButton = bottomSheetCouponsTermsOfUseCloseButton;
    this.bottomSheetCouponsTermsOfUseTextView = bottomSheetCouponsTermsOfUseTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return (View) bottomSheetCouponsTermsOfUseTextView.getParent();
  }
}
