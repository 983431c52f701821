/*
 * Merges several constraint-state flows into a single flow that reports the first unmet state in
 * array order, or ConstraintsMet.
 */
package app.work.constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class ConstraintsFlow(
    private val flows: Array<Flow<ConstraintsState>>
) : Flow<ConstraintsState> {

    /**
     * combine emits only once every input flow has emitted at least once.
     */
    override suspend fun collect(
        flowCollector: FlowCollector<ConstraintsState>
    ) = combine(*flows) { states ->
        states.firstOrNull { it != ConstraintsState.ConstraintsMet }
            ?: ConstraintsState.ConstraintsMet
    }.collect(flowCollector)
}
