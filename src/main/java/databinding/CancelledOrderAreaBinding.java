package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_cancelled_order_area: the views its holder looks up. The root is the layout that holds them.
 */
public final class CancelledOrderAreaBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton cancelledOrderAreaToRestaurantsListButton;

  public CancelledOrderAreaBinding(@NonNull AppCompatButton cancelledOrderAreaToRestaurantsListButton) {
    this.cancelledOrderAreaToRestaurantsListButton = cancelledOrderAreaToRestaurantsListButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return (View) cancelledOrderAreaToRestaurantsListButton.getParent();
  }
}
