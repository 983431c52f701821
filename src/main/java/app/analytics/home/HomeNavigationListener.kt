/*
 * Callbacks for two home-screen navigation clicks: the results list and dine-in.
 */
package app.analytics.home

interface HomeNavigationListener {
    fun onResultsListClicked()
    fun onDineInClicked()
}
