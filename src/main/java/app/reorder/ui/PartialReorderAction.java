package app.reorder.ui;

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails;
import com.alvora.tbapp.features.reorder.models.PartialReorderSource;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * A Function0 implementation that submits a reorder of the given order
 * details through the view model.
 */
public final class PartialReorderAction implements Function0 {

    public final ReorderViewModel viewModel;
    public final OrderHistoryDetails details;
    public final PartialReorderSource source;

    /**
     * Creates a new {@link PartialReorderAction}.
     *
     * @param viewModel The view model that submits the reorder
     * @param details   Order history details to reorder
     * @param source    The partial reorder source
     */
    public PartialReorderAction(ReorderViewModel viewModel, OrderHistoryDetails details, PartialReorderSource source) {
        this.viewModel = viewModel;
        this.details = details;
        this.source = source;
    }

    /**
     * Submits the reorder, passing whether the source is the restaurant
     * and whether it is not.
     *
     * @return Always returns {@link Unit#INSTANCE}.
     */
    @Override
    public Object invoke() {
        // isRestaurant and isDish are always opposites. A null source counts as not restaurant, so
        // it yields isDish true.
        boolean isRestaurant = source == PartialReorderSource.RESTAURANT;
        boolean isDish = source != PartialReorderSource.RESTAURANT;
        // The third argument is always true for this action.
        viewModel.submitReorder(details, source, true, isRestaurant, isDish);
        return Unit.INSTANCE;
    }
}
