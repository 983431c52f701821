/*
 * Declares what a mobile payment view model has to provide: loading and error states and an event
 * stream to collect. It also declares actions to select or name a card, refresh, clear errors, and
 * record generate and code-state analytics. It has no implementation of its own.
 */
package app.galnora

import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateSource
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class MobilePaymentAnalyticsViewModel : ViewModel() {

    abstract val loadingState: MutableStateFlow<*>
    abstract val errorState: MutableStateFlow<*>
    abstract val events: SharedFlow<*>

    abstract fun clearErrors()

    abstract fun setSelectedCard(cardName: String)

    abstract fun setCardName(cardName: String)

    abstract fun refresh()

    abstract fun trackGenerate(generateSource: GenerateSource, generateType: GenerateType)

    /** Records the code's state as the page shows it: seconds left, error, add-balance prompt, and the code. */
    abstract fun trackCodeState(secondsLeft: Int, error: Boolean, showAddBalance: Boolean, code: String)
}
