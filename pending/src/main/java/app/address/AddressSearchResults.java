/*
 * Composes the address search field. It reads the current query value, picks a placeholder string,
 * builds a trailing icon and three more callbacks, and passes them all with the text style to
 * SearchFieldKt.SearchField. Each of the four callbacks lives in its own composer slot and is
 * rebuilt only when its keys change or the slot is still empty, so the remembered blocks must keep
 * this order. Typing goes to AddressSelectionHandler, submit goes to AddressInputSubmitHandler and
 * the clear click goes to SearchClearAction. All three share the query state, and the submit and
 * clear callbacks also share the suggestions state.
 */
package app.address;

import app.location.addresses2.AddressesViewModelBase;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.R;
import com.alvora.tbapp.features.location.models.user.UserAddress;

import c2.d0_2;
import c2.r_2;

import designsystem.IconButtons;

import kotlin.Unit;

import n3.i0_2;

import searchfield.SearchFieldKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressSearchResults implements Function2 {
    public final r_2 inputState;
    public final boolean isSearch;
    public final AddressSearchCallbacks callbacks;
    public final AddressesViewModelBase viewModel;
    public final UserAddress addressToEdit;
    public final d0_2 textStyle;

    public final MutableState query;
    public final MutableState suggestions;
    public final MutableState selected;

    public AddressSearchResults(
            r_2 inputState,
            boolean isSearch,
            AddressSearchCallbacks navigation,
            AddressesViewModelBase viewModel,
            UserAddress userAddress,
            d0_2 textStyle,
            MutableState query,
            MutableState suggestions,
            MutableState selected) {
        this.inputState = inputState;
        this.isSearch = isSearch;
        this.callbacks = navigation;
        this.viewModel = viewModel;
        this.addressToEdit = userAddress;
        this.textStyle = textStyle;

        this.query = query;
        this.suggestions = suggestions;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer)obj2;
        // The whole field is skipped when the low two flag bits equal 2 and the composer allows
        // skipping. In that case skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            MutableState query = this.query;
            i0_2 value = (i0_2)query.getValue();
            // When isSearch is true the placeholder is address_list_search_placeholder; when it is
            // false it is page_add_address_input_hint.
            int i_res = isSearch ? R.string.address_list_search_placeholder : R.string.page_add_address_input_hint;

            r_2 inputState = this.inputState;
            boolean changedInputState = composer.changedInstance(inputState);
            AddressSearchCallbacks navigationCallbacks = this.callbacks;
            boolean changedNavigation = composer.changedInstance(navigationCallbacks);
            Object focusAction = composer.rememberedValue();

            // The icon click action is keyed on the input state and the callbacks. The leading 0
            // passed to AddressSearchResultItem is fixed here.
            if (changedInputState || changedNavigation || focusAction == Composer.Companion.getEmpty()) {
                focusAction = new AddressSearchResultItem(0, inputState, navigationCallbacks);
                composer.updateRememberedValue(focusAction);
            }
            Function0 onIconClick = (Function0) focusAction;
            q1.j_2 icon = IconButtons.trailingIcon(12, onIconClick, false);

            AddressesViewModelBase viewModel = this.viewModel;
            boolean changedViewModel = composer.changedInstance(viewModel);

            Object queryChange = composer.rememberedValue();
            // Only the view model is a key here. The query state is captured once and kept until
            // the view model instance changes.
            if (changedViewModel || queryChange == Composer.Companion.getEmpty()) {
                queryChange = new AddressSelectionHandler(viewModel, query);
                composer.updateRememberedValue(queryChange);
            }
            Function1 onQueryChange = (Function1) queryChange;

            UserAddress userAddress = this.addressToEdit;
            boolean changedUserAddress = composer.changedInstance(userAddress);
            // changedInstance is called again rather than reusing changedViewModel, because each
            // call checks its own slot. Reusing the earlier result would misalign the slots that
            // follow.
            boolean changedViewModel2 = composer.changedInstance(viewModel);
            Object submitAction = composer.rememberedValue();
            MutableState suggestions = this.suggestions;
            // The submit action is keyed only on the address being edited and the view model.
            // Suggestions, query and selected are captured, but a change to them does not trigger
            // a rebuild.
            if (changedUserAddress || changedViewModel2 || submitAction == Composer.Companion.getEmpty()) {
                submitAction = new AddressInputSubmitHandler(userAddress, suggestions, viewModel, query, this.selected);
                composer.updateRememberedValue(submitAction);
            }
            Function1 onSubmit = (Function1) submitAction;

            boolean changedViewModel3 = composer.changedInstance(viewModel);

            Object clearAction = composer.rememberedValue();
            if (changedViewModel3 || clearAction == Composer.Companion.getEmpty()) {
                clearAction = new SearchClearAction(viewModel, suggestions, query);
                composer.updateRememberedValue(clearAction);
            }
            Function0 onClick = (Function0) clearAction;

            d0_2 style = this.textStyle;

            SearchFieldKt.SearchField(value, inputState, i_res, 0.0F, icon, onQueryChange, onSubmit, onClick, style, composer, 100663296);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
