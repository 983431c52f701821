package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout bottom_sheet_coupon_info: its close button and its text view. The root is the layout that
 * holds them.
 */
public final class BottomSheetCouponInfoBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView bottomSheetCouponInfoCloseButton;

  @NonNull
  public final AppCompatTextView bottomSheetCouponInfoTextView;

  public BottomSheetCouponInfoBinding(@NonNull AppCompatTextView bottomSheetCouponInfoCloseButton,
      @NonNull AppCompatTextView bottomSheetCouponInfoTextView) {
    this.bottomSheetCouponInfoCloseButton = bottomSheetCouponInfoCloseButton;
    this.bottomSheetCouponInfoTextView = bottomSheetCouponInfoTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return (View) bottomSheetCouponInfoTextView.getParent();
  }
}
