package app.filters.ui

import androidx.compose.runtime.State
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import app.orderoptions.ui.SegmentData

class BusinessTypeSelectListener(private val businessTypes : State<List<SegmentData<*>>>,
                                 private val delegate : ((BusinessTypeFilterState) -> Unit)?) : (SegmentData<*>) -> Unit {
    // Segments are listed in the same order as the business type states.
    override fun invoke(segment : SegmentData<*>) {
        // A segment that is not in the current list gives index -1, and that throws. A null
        // delegate drops the selection.
        delegate?.invoke(BusinessTypeFilterState.values()[businessTypes.value.indexOf(segment)])
    }
}
