/*
 * Routes a filter checkbox change to the view model based on the option's type. For GalneToOption,
 * checking sets the option and unchecking toggles it. For SortPreferenceV2, checking applies the
 * sort and unchecking retries. Any other option type is ignored.
 */
package app.restaurants.ui

import app.galneto.PreferenceOption
import app.galneto.GalneToOption
import app.galneto.SortPreferenceV2
import app.restaurants.dinein2.DineInViewModelBase

class FilterChangeListener(
    private val presenter: DineInViewModelBase,
) : Function2<Boolean, PreferenceOption, Unit> {

    override fun invoke(checked: Boolean, filter: PreferenceOption) {
        if (filter is GalneToOption) {
            if (checked) {
                presenter.setFilterOption(filter, true)
            } else {
                presenter.onFilterToggled(filter, true)
            }
        } else if (filter is SortPreferenceV2) {
            if (checked) {
                presenter.onFilterChanged(filter)
            } else {
                presenter.onRetry()
            }
        }
    }
}
