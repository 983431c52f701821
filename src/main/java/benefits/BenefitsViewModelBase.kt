package benefits

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/** The benefits screens' view model: the user's benefits page, loaded on request. */
abstract class BenefitsViewModelBase : ViewModel() {
    /** Loads the user's benefits; [displayBenefitsWebView] is true for the benefits web page. */
    abstract fun loadBenefits(displayBenefitsWebView: Boolean)

    /** The address of the user's benefits page, in the app's language, once loaded. */
    abstract fun benefitsState(): LiveData<String>
}
