/*
 * Composable content lambda that builds the restaurant search top bar. When allowed to run, it
 * reads the current search text and builds a label from a page string plus the restaurant's name
 * and city. It then takes three callbacks from consecutive remembered slots: a text-change handler
 * and a reset action, both built on the view model and searchTextState, and a close action on the
 * listener. It passes all of these to SearchTopBar. The rememberedValue and updateRememberedValue
 * pairs must keep their order, because each pair reads and writes the next slot in the
 * composition.
 */
package app.restaurant.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import app.alsavia.viewmodel.AlsaViaViewModelBase;


import app.search.ui.SearchDineInExperienceScreenUiKt;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.input.TextFieldValue;

public final class RestaurantSearchBar implements Function2 {
    public final MenuCallbacks searchListener;
    public final AlsaViaViewModelBase searchViewModel;
    public final MutableState<TextFieldValue> searchTextState;
    public final MutableState<RestaurantData> restaurantState;

    public RestaurantSearchBar(AlsaViaViewModelBase searchViewModel, MenuCallbacks searchListener, MutableState<TextFieldValue> searchTextState, MutableState<RestaurantData> restaurantState) {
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
        // The bar is built only when composer.shouldExecute accepts these flag bits; otherwise composer.skipToGroupEnd runs
        // instead.
        if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Only the text of the TextFieldValue is read here, so its selection and composition
            // range are not passed on to the bar.
            String searchText = this.searchTextState.getValue().getText();
            composer.startReplaceGroup(-96861294);
            // Worked example: for restaurant name Luna in city Madrid, the label is the page
            // string followed directly by "Luna | Madrid", with no space added between the page
            // string and the name.
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            // The label is fed, in order, the page string, the restaurant name, the literal " | "
            // and the city name, between composer.startReplaceGroup and composer.endReplaceGroup.
            builder.append(StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.page_restaurant_search_bar, composer, 0));
            RestaurantData restaurantData = this.restaurantState.getValue();
            // Name and city are both empty while restaurantState holds null; the " | " separator
            // is still added.
            String cityName = "";
            builder.append((CharSequence)(restaurantData == null ? "" : restaurantData.getName()));
            builder.append(" | ");
            // restaurantState is read a second time for the city rather than reusing
            // restaurantData; both reads happen within this one invocation.
            RestaurantData currentRestaurant = this.restaurantState.getValue();
            if(currentRestaurant != null) {
                cityName = currentRestaurant.getCityName();
            }
            builder.append((CharSequence)cityName);
            AnnotatedString searchBarLabel = builder.toAnnotatedString();
            composer.endReplaceGroup();
            AlsaViaViewModelBase searchViewModel = this.searchViewModel;
            boolean changed = composer.changedInstance(searchViewModel);
            MutableState searchTextState = this.searchTextState;
            Object textChangeHandler = composer.rememberedValue();
            // The handler is kept across calls and recreated only when composer.changedInstance returns true or
            // the stored slot is Composer.Empty, so SearchTopBar keeps the same callback.
            if(changed || textChangeHandler == Composer.Companion.getEmpty()) {
                textChangeHandler = new SearchTextChangeHandler(searchViewModel, searchTextState);
                composer.updateRememberedValue(textChangeHandler);
            }
            // The reset action is keyed on the same view model instance as the text handler, so a
            // new view model replaces both callbacks, while a new searchTextState alone replaces
            // neither.
            boolean changed1 = composer.changedInstance(searchViewModel);
            Object clearAction = composer.rememberedValue();
            if(changed1 || clearAction == Composer.Companion.getEmpty()) {
                clearAction = new ResetSearchAction(searchViewModel, searchTextState);
                composer.updateRememberedValue(clearAction);
            }
            MenuCallbacks searchListener = this.searchListener;
            boolean changed2 = composer.changedInstance(searchListener);
            Object listenerAction = composer.rememberedValue();
            // The close action only calls searchListener.onClose and returns Unit; it is rebuilt
            // only when the listener instance changes.
            if(changed2 || listenerAction == Composer.Companion.getEmpty()) {
                listenerAction = (Function0<Unit>) () -> { searchListener.onClose(); return Unit.INSTANCE; };
                composer.updateRememberedValue(listenerAction);
            }
            // The label is passed as a plain String through getText(), and the three remembered
            // callbacks are cast back to the function types SearchTopBar takes.
            SearchDineInExperienceScreenUiKt.SearchTopBar(searchText, searchBarLabel.getText(), ((Function1)textChangeHandler), ((Function0)clearAction), ((Function0)listenerAction), composer, 0);
        }
        else {
            // On this path none of the states is read, so the previously drawn bar stays as it
            // was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
