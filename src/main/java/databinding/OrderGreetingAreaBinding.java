package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_order_greeting: the views its holder looks up. The root is the layout that holds them.
 */
public final class OrderGreetingAreaBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView orderGreetingViewDeliveryText;

  @NonNull
  public final AppCompatImageView orderGreetingViewImage;

  public OrderGreetingAreaBinding(@NonNull AppCompatTextView orderGreetingViewDeliveryText,
      @NonNull AppCompatImageView orderGreetingViewImage) {
    this.orderGreetingViewDeliveryText = orderGreetingViewDeliveryText;
    this.orderGreetingViewImage = orderGreetingViewImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return (View) orderGreetingViewDeliveryText.getParent();
  }
}
