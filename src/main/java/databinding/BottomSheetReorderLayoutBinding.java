/*
 * Binds bottom_sheet_reorder_layout, which holds the dishes RecyclerView, five text views (date,
 * summary, rate order, restaurant name, order-type title) and the reorder button. The constructor
 * is private, so bind is the only way to get an instance. bind looks up each view in a fixed order
 * and builds the binding only when all seven are found. There is no inflate method, so callers
 * inflate the layout themselves and pass its root to bind. getRoot returns that same view.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvora.tbapp.R;

/**
 * View binding of layout bottom_sheet_reorder_layout: the order summary, its dishes and the rate and reorder actions.
 */
public final class BottomSheetReorderLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts a root of any type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView reorderBottomSheetOrderDishesRcv;

  @NonNull
  public final AppCompatTextView reorderBottomSheetOrderDate;

  @NonNull
  public final AppCompatTextView reorderBottomSheetOrderSummary;

  @NonNull
  public final AppCompatTextView reorderBottomSheetRateOrder;

  @NonNull
  public final AppCompatButton reorderBottomSheetReorder;

  @NonNull
  public final AppCompatTextView reorderBottomSheetRestaurantName;

  @NonNull
  public final AppCompatTextView transactionInfoBottomSheetOrderTypeTitle;

  private BottomSheetReorderLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView reorderBottomSheetOrderDishesRcv,
      @NonNull AppCompatTextView reorderBottomSheetOrderDate,
      @NonNull AppCompatTextView reorderBottomSheetOrderSummary,
      @NonNull AppCompatTextView reorderBottomSheetRateOrder,
      @NonNull AppCompatButton reorderBottomSheetReorder,
      @NonNull AppCompatTextView reorderBottomSheetRestaurantName,
      @NonNull AppCompatTextView transactionInfoBottomSheetOrderTypeTitle) {
    this.rootView = rootView;
    this.reorderBottomSheetOrderDishesRcv = reorderBottomSheetOrderDishesRcv;
    this.reorderBottomSheetOrderDate = reorderBottomSheetOrderDate;
    this.reorderBottomSheetOrderSummary = reorderBottomSheetOrderSummary;
    this.reorderBottomSheetRateOrder = reorderBottomSheetRateOrder;
    this.reorderBottomSheetReorder = reorderBottomSheetReorder;
    this.reorderBottomSheetRestaurantName = reorderBottomSheetRestaurantName;
    this.transactionInfoBottomSheetOrderTypeTitle = transactionInfoBottomSheetOrderTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the views under rootView; a missing view fails with its resource name.
   */
  @NonNull
  public static BottomSheetReorderLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when the chain stops, it names the
    // first view that is missing.
    int id = R.id.reorder_bottom_sheet_order_dishes_rcv;
    RecyclerView dishes = ViewBindings.findChildViewById(rootView, id);
    // Each lookup runs only after the previous one has succeeded. For example, if the date and the
    // summary are both missing, the chain stops at the date, leaving id as the date's ID, and the
    // summary is never searched.
    if (dishes != null) {
      id = R.id.reorder_bottom_sheet_order_date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date != null) {
        id = R.id.reorder_bottom_sheet_order_summary;
        AppCompatTextView summary = ViewBindings.findChildViewById(rootView, id);
        if (summary != null) {
          id = R.id.reorder_bottom_sheet_rate_order;
          AppCompatTextView rateOrder = ViewBindings.findChildViewById(rootView, id);
          if (rateOrder != null) {
            id = R.id.reorder_bottom_sheet_reorder;
            AppCompatButton reorder = ViewBindings.findChildViewById(rootView, id);
            if (reorder != null) {
              id = R.id.reorder_bottom_sheet_restaurant_name;
              AppCompatTextView restaurantName = ViewBindings.findChildViewById(rootView, id);
              if (restaurantName != null) {
                id = R.id.transaction_info_bottom_sheet_order_type_title;
                AppCompatTextView orderTypeTitle = ViewBindings.findChildViewById(rootView, id);
                if (orderTypeTitle != null) {
                  // Reached only when all seven views were found; the arguments follow the
                  // constructor's parameter order.
                  return new BottomSheetReorderLayoutBinding(rootView, dishes, date, summary, rateOrder,
                      reorder, restaurantName, orderTypeTitle);
                }
              }
            }
          }
        }
      }
    }
    // Every failed check falls through to here; getResourceName turns the int ID into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind's callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
