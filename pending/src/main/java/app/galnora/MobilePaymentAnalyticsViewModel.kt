package app.galnora

import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateSource
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateType
import lf0.e1_2
import lf0.p1_2

/**
 * Declares the state, events and actions a mobile payment screen uses; subclasses supply them.
 */
abstract class MobilePaymentAnalyticsViewModel : ViewModel() {

    abstract val loadingState: p1_2<*>
    abstract val errorState: p1_2<*>
    abstract val events: e1_2<*>

    abstract fun clearErrors()

    abstract fun setSelectedCard(cardName: String)

    abstract fun setCardName(cardName: String)

    abstract fun refresh()

    /**
     * Records a generate action with its source and type.
     */
    abstract fun trackGenerate(generateSource: GenerateSource, generateType: GenerateType)
}
