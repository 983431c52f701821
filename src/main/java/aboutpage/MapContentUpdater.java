/*
 * Lets CreateRestaurantAboutPageUi run as a two-argument Compose lambda by capturing the
 * about-page view model, a title string and the callbacks object.
 */
package aboutpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.restaurant.about.RestaurantAboutCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import restaurant.about.viewmodel.AboutViewModelBase;

public final class MapContentUpdater implements Function2 {

    public final AboutViewModelBase viewModel;
    public final String title;
    public final RestaurantAboutCallbacks item;

    public MapContentUpdater(AboutViewModelBase viewModelBase, String title, RestaurantAboutCallbacks rac, int i) {
        viewModel = viewModelBase;
        this.title = title;
        item = rac;
        }

    /**
     * The composer argument is cast to Composer and the change-mask argument is only unboxed; the
     * UI call always receives updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
                ((Integer) changed).intValue();
                RestaurantAboutPageSheetUiKt.CreateRestaurantAboutPageUi(viewModel, title, item, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
