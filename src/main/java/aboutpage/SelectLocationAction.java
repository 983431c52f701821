/*
 * A no-argument callback that reads the LatLng from the about-page state and hands it to the view
 * model as a directions request.
 */
package aboutpage;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import restaurant.about.viewmodel.AboutViewModelBase;

import restaurants.about.RestaurantAboutState;

public final class SelectLocationAction implements Function0<Unit> {

    public final AboutViewModelBase viewModel;
    public final RestaurantAboutState marker;

    public SelectLocationAction(AboutViewModelBase viewModelBase, RestaurantAboutState ras) {
        viewModel = viewModelBase;
        marker = ras;
        }

    @Override
    public final Unit invoke() {
                // The position is read on each invoke rather than when the action is built.
                LatLng ll = marker.getLatLng();
                viewModel.onDirectionsRequested(ll);
                return Unit.INSTANCE;
        }
    }
