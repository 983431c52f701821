package addressarea

import com.alvora.tbapp.features.location.views.AutoCompleteAddressArea
import norsara.com.core.views.hide
import kotlin.coroutines.Continuation

/**
 * Collects the address field's text: once the field is emptied, the house-number step and the
 * progress of an earlier search are put away.
 */
class AddressInputCollector(
    private val area: AutoCompleteAddressArea,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CharSequence) -> Unit {
    override suspend fun invoke(text: CharSequence) {
        if (text.isBlank()) {
            area.addressProgress.hide()
            area.houseNumberGroup.hide()
        }
    }
}
