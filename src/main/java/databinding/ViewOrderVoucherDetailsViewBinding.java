/*
 * Holds three text views of view_order_voucher_details_view: the disclaimer, the user name and the
 * voucher name. There is no stored root and no inflate or bind, so the caller finds the views and
 * passes them to the public constructor.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_order_voucher_details_view: the views its holder looks up. The root is the layout that holds them.
 */
public final class ViewOrderVoucherDetailsViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView viewOrderVoucherDetailsDisclaimer;

  @NonNull
  public final AppCompatTextView viewOrderVoucherDetailsUserName;

  @NonNull
  public final AppCompatTextView viewOrderVoucherDetailsVoucherName;

  public ViewOrderVoucherDetailsViewBinding(@NonNull AppCompatTextView viewOrderVoucherDetailsDisclaimer,
      @NonNull AppCompatTextView viewOrderVoucherDetailsUserName,
      @NonNull AppCompatTextView viewOrderVoucherDetailsVoucherName) {
    this.viewOrderVoucherDetailsDisclaimer = viewOrderVoucherDetailsDisclaimer;
    this.viewOrderVoucherDetailsUserName = viewOrderVoucherDetailsUserName;
    this.viewOrderVoucherDetailsVoucherName = viewOrderVoucherDetailsVoucherName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is taken as the disclaimer's parent, so the disclaimer must be a direct child of
    // the layout's root and attached when getRoot is called.
    return (View) viewOrderVoucherDetailsDisclaimer.getParent();
  }
}
