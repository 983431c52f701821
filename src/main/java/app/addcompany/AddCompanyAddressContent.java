package app.addcompany;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.location.add.company.AddCompanyAddressFragment;

import addcompany.ui.AddCompanyAddressUiKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;


/**
 * Content lambda for AddCompanyAddressFragment. It renders the screen from the fragment's view
 * model.
 */
public final class AddCompanyAddressContent implements Function2 {
    public final AddCompanyAddressFragment fragment;

    public AddCompanyAddressContent(AddCompanyAddressFragment addCompanyAddressFragment) {
        this.fragment = addCompanyAddressFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // changed = 2 gives (0, false) to t and goes to H. changed = 3 gives (1, true) and
        // renders.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AddCompanyAddressFragment addCompanyAddressFragment = this.fragment;
            // The fragment itself is the second argument. Its view model is read on every render but
            // created only once.
            AddCompanyAddressUiKt.CreateAddCompanyAddressUi(addCompanyAddressFragment.getViewModel(), addCompanyAddressFragment, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
