package app.restaurant.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import resources.StringResolver;

import app.alsavia.viewmodel.AlsaViaViewModelBase;

import app.address.DatabaseAction;
import searchactions.SearchFieldAction;

import app.search.ui.SearchDineInExperienceScreenUiKt;

import ui.AnnotatedString;

import textinput.LocationTextValue;

/**
 * Builds the restaurant menu search top bar from the current query text and the restaurant held in
 * restaurantState, then hands both to SearchTopBar.
 */
public final class RestaurantSearchBar implements Function2 {
    public final MenuCallbacks searchListener;
    public final AlsaViaViewModelBase searchViewModel;
    public final MutableState<LocationTextValue> searchTextState;
    public final MutableState<RestaurantData> restaurantState;

    public RestaurantSearchBar(AlsaViaViewModelBase searchViewModel, MenuCallbacks searchListener, MutableState<LocationTextValue> searchTextState, MutableState<RestaurantData> restaurantState) {
        super();
        this.searchViewModel = searchViewModel;
        this.searchListener = searchListener;
        this.searchTextState = searchTextState;
        this.restaurantState = restaurantState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int flags = (int)(((Integer)changedArg));
        // The bar is built only when composer.t accepts these flag bits; otherwise composer.H runs
        // instead.
        if(composer.t(flags & 1, (flags & 3) != 2)) {
            String searchText = ((LocationTextValue)this.searchTextState.getValue()).annotatedString.b;
            composer.P(-96861294);
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            // The label is fed, in order, the page string, the restaurant name, the literal " | "
            // and the city name, between composer.P and composer.J.
            builder.e(StringResolver.getString(composer, com.alvora.tbapp.R.string.page_restaurant_search_bar));
            RestaurantData restaurantData = (RestaurantData)this.restaurantState.getValue();
            // Name and city both stay null while restaurantState holds null; the " | " separator
            // is still added.
            String cityName = null;
            builder.d((restaurantData == null ? null : restaurantData.getName()));
            builder.e(" | ");
            RestaurantData currentRestaurant = (RestaurantData)this.restaurantState.getValue();
            if(currentRestaurant != null) {
                cityName = currentRestaurant.getCityName();
            }
            builder.d(cityName);
            AnnotatedString searchBarLabel = builder.l();
            composer.J();
            AlsaViaViewModelBase searchViewModel = this.searchViewModel;
            boolean changed = composer.D(searchViewModel);
            MutableState searchTextState = this.searchTextState;
            Object textChangeHandler = composer.B();
            // The handler is kept across calls and recreated only when composer.D returns true or
            // the stored slot is Composer.Companion.a, so SearchTopBar keeps the same callback.
            if(changed || textChangeHandler == Composer.Companion.a) {
                textChangeHandler = new SearchTextChangeHandler(searchViewModel, searchTextState);
                composer.u(textChangeHandler);
            }
            // The clear action uses the same view model and query state, so it is recreated under
            // the same condition.
            boolean changed1 = composer.D(searchViewModel);
            Object clearAction = composer.B();
            if(changed1 || clearAction == Composer.Companion.a) {
                clearAction = new SearchFieldAction(searchViewModel, searchTextState, 1);
                composer.u(clearAction);
            }
            MenuCallbacks searchListener = this.searchListener;
            boolean changed2 = composer.D(searchListener);
            Object listenerAction = composer.B();
            if(changed2 || listenerAction == Composer.Companion.a) {
                listenerAction = new DatabaseAction(searchListener, 2);
                composer.u(listenerAction);
            }
            // searchBarLabel.b is passed, not the AnnotatedString itself.
            SearchDineInExperienceScreenUiKt.SearchTopBar(searchText, searchBarLabel.b, ((Function1)textChangeHandler), ((Function0)clearAction), ((Function0)listenerAction), composer, 0);
        }
        else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
