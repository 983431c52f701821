/*
 * A no-argument callback that takes the phone number from the about-page state and passes it to
 * the view model's call request.
 */
package aboutpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import restaurant.about.viewmodel.AboutViewModelBase;

import restaurants.about.RestaurantAboutState;

public final class SetMarkerTitleAction implements Function0<Unit> {

    public final AboutViewModelBase viewModel;
    public final RestaurantAboutState marker;

    public SetMarkerTitleAction(AboutViewModelBase viewModelBase, RestaurantAboutState ras) {
        viewModel = viewModelBase;
        marker = ras;
        }

    @Override
    public final Unit invoke() {
                // The number is fetched on each invoke, so this object caches no value.
                String str = marker.getPhoneNumber();
                viewModel.onCallRequested(str);
                return Unit.INSTANCE;
        }
    }
