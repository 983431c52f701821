package app.address;

import app.location.addresses2.AddressesViewModelBase;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.R;
import com.alvora.tbapp.features.location.models.user.UserAddress;

import c2.d0_2;
import c2.r_2;

import designsystem.IconButtons;

import je0.h0_2;

import n3.i0_2;

import searchfield.SearchFieldKt;

import ve0.a_2;
import ve0.l_2;
import ve0.p_2;

/**
 * Renders the search field with an icon action, two input handlers and a clear action. Each is
 * cached and rebuilt only when its own keys change or its slot is Empty.
 */
public final class AddressSearchResults implements p_2 {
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
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            MutableState query = this.query;
            i0_2 value = (i0_2)query.getValue();
            // isSearch picks the placeholder: the address-list search text when true, and the
            // add-address hint otherwise.
            int i_res = isSearch ? R.string.address_list_search_placeholder : R.string.page_add_address_input_hint;

            r_2 inputState = this.inputState;
            boolean changedInputState = composer.D(inputState);
            AddressSearchCallbacks navigationCallbacks = this.callbacks;
            boolean changedNavigation = composer.D(navigationCallbacks);
            Object focusAction = composer.B();

            // The icon action is keyed on inputState and callbacks, and is built as
            // AddressSearchResultItem kind 0.
            if (changedInputState || changedNavigation || focusAction == Composer.Companion.Empty) {
                focusAction = new AddressSearchResultItem(0, inputState, navigationCallbacks);
                composer.u(focusAction);
            }
            a_2 onIconClick = (a_2) focusAction;
            q1.j_2 icon = IconButtons.trailingIcon(12, onIconClick, false);

            AddressesViewModelBase viewModel = this.viewModel;
            boolean changedViewModel = composer.D(viewModel);

            Object queryChange = composer.B();
            // Keyed on the view model only. A kept handler still holds the query state it was
            // built with.
            if (changedViewModel || queryChange == Composer.Companion.Empty) {
                queryChange = new AddressSelectionHandler(viewModel, query);
                composer.u(queryChange);
            }
            l_2 onQueryChange = (l_2) queryChange;

            UserAddress userAddress = this.addressToEdit;
            boolean changedUserAddress = composer.D(userAddress);
            boolean changedViewModel2 = composer.D(viewModel);
            Object submitAction = composer.B();
            MutableState suggestions = this.suggestions;
            // Keyed on the edited address and the view model. suggestions, query and selected are
            // not checked.
            if (changedUserAddress || changedViewModel2 || submitAction == Composer.Companion.Empty) {
                submitAction = new AddressInputSubmitHandler(userAddress, suggestions, viewModel, query, this.selected);
                composer.u(submitAction);
            }
            l_2 onSubmit = (l_2) submitAction;

            boolean changedViewModel3 = composer.D(viewModel);

            Object clearAction = composer.B();
            // suggestions fills SearchClearAction's state slot, so clearing sets suggestions to
            // FALSE. The key is the view model only.
            if (changedViewModel3 || clearAction == Composer.Companion.Empty) {
                clearAction = new SearchClearAction(viewModel, suggestions, query);
                composer.u(clearAction);
            }
            a_2 onClick = (a_2) clearAction;

            d0_2 style = this.textStyle;

            SearchFieldKt.SearchField(value, inputState, i_res, 0.0F, icon, onQueryChange, onSubmit, onClick, style, composer, 100663296);
        } else {
            composer.H();
        }
        return h0_2.a;
    }
}
