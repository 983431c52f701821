package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_order_share_status: the views its holder looks up. The root is the layout that holds them.
 */
public final class OrderShareStatusAreaBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton shareOrderStatusViewButton;

  public OrderShareStatusAreaBinding(@NonNull AppCompatButton shareOrderStatusViewButton) {
    this.shareOrderStatusViewButton = shareOrderStatusViewButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return (View) shareOrderStatusViewButton.getParent();
  }
}
