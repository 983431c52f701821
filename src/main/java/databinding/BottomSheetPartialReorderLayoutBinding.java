/*
 * Holds four views of bottom_sheet_partial_reorder_layout: the dishes list, a progress bar, the
 * submit text view and the toolbar. There is no inflate or bind; the caller passes views already
 * found to the public constructor, and no root is stored. getRoot derives the root from the dishes
 * list's parent, so the list must already sit in the layout when getRoot is called.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout bottom_sheet_partial_reorder_layout: the views its holder looks up. The root is the layout that holds them.
 */
public final class BottomSheetPartialReorderLayoutBinding implements ViewBinding {
  @NonNull
  public final RecyclerView partialReorderBottomSheetOrderDishesRcv;

  @NonNull
  public final ProgressBar partialReorderSheetReorderProgressBar;

  @NonNull
  public final AppCompatTextView partialReorderSheetSubmissionButton;

  @NonNull
  public final Toolbar partialReorderSheetToolbar;

  public BottomSheetPartialReorderLayoutBinding(@NonNull RecyclerView partialReorderBottomSheetOrderDishesRcv,
      @NonNull ProgressBar partialReorderSheetReorderProgressBar,
      @NonNull AppCompatTextView partialReorderSheetSubmissionButton,
      @NonNull Toolbar partialReorderSheetToolbar) {
    this.partialReorderBottomSheetOrderDishesRcv = partialReorderBottomSheetOrderDishesRcv;
    this.partialReorderSheetReorderProgressBar = partialReorderSheetReorderProgressBar;
    this.partialReorderSheetSubmissionButton = partialReorderSheetSubmissionButton;
    this.partialReorderSheetToolbar = partialReorderSheetToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the list's direct parent, so the list must be a direct child of the layout's root
    // and still attached. getParent returns a ViewParent, which is why the cast to View is needed.
    return (View) partialReorderBottomSheetOrderDishesRcv.getParent();
  }
}
